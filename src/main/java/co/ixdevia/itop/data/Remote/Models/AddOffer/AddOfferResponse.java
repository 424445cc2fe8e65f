/*
 * Gson maps a JSON reply into this holder: an "error" string and a "data" object typed as the
 * order-details Offer. The accessors expose each value as it was parsed.
 */
package co.ixdevia.itop.data.Remote.Models.AddOffer;

import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.Offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOfferResponse {

    /**
     * Stays null when the reply has no "error" key.
     */
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("data")
    @Expose
    private Offer data;

    public Offer getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(Offer data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }
}
