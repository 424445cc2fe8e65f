/*
 * Gson builds the list from the reply's array, one Datum per package, and getData returns that
 * same list. With no setter, it changes only through the list itself.
 */
package co.ixdevia.itop.data.Remote.Models.PaymentPackages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getPostPromotionPackagesByParams: the promotion packages on offer. data stays null when
 * the key is absent.
 */
public class PaymentPackages {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
