/*
 * A single read-only Gson field. data is null when the reply lacks the key, so check it before
 * reading the order.
 */
package co.ixdevia.itop.data.Remote.Models.Order.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getOrderDetails: the order with its offers under data.
 */
public class OrderDetailsModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
