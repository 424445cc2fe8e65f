/*
 * Reads the reply to an order deletion as two booleans, "data" and "error".
 */
package co.ixdevia.itop.data.Remote.Models.Order.DeleteOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteOrder {
    /**
     * Both fields are primitives, so a missing key reads as false, and an absent "error" looks the
     * same as no error.
     */
    @SerializedName("data")
    @Expose
    private boolean data;

    public boolean isData() {
        return data;
    }

    public boolean isError() {
        return error;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @SerializedName("error")
    @Expose
    private boolean error;
}
