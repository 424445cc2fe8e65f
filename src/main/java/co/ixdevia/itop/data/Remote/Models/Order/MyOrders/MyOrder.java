/*
 * Gson builds data from the reply array for a single page of orders. getData returns that list
 * itself, not a copy.
 */
package co.ixdevia.itop.data.Remote.Models.Order.MyOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getOrdersByType (received, own or accepted orders, one page at a time). data stays null
 * when the key is absent.
 */
public class MyOrder {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
