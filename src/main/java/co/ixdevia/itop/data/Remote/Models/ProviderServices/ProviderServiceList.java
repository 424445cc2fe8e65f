/*
 * Gson builds one Datum per element of the data array, keeping the server's order; getData returns
 * the list without copying it.
 */
package co.ixdevia.itop.data.Remote.Models.ProviderServices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getProviderList: the providers of a service. data stays null when the key is absent.
 */
public class ProviderServiceList {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
