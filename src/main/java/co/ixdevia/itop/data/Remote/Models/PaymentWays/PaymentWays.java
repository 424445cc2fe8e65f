/*
 * Gson builds one Datum per payment way from the reply array. getData returns that list directly,
 * and there is no setter, so the response is only read.
 */
package co.ixdevia.itop.data.Remote.Models.PaymentWays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getPayment_ways: the ways a promotion can be paid. data stays null when the key is
 * absent.
 */
public class PaymentWays {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
