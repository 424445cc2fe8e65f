/*
 * A single read-only text field. The new record's id stays a string, so pass it on as it is rather
 * than parsing it.
 */
package co.ixdevia.itop.data.Remote.Models.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of addOrder, and of sendNotificationByType whose answer is ignored: data is the id of the
 * new record.
 */
public class AddOrder {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
