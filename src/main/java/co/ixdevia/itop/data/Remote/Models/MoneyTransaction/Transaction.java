/*
 * A read-only Gson model whose four fields are all text, with date_added mapped to dateAdded.
 * Getters exist only for message and type.
 */
package co.ixdevia.itop.data.Remote.Models.MoneyTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One money transaction of the balance list; type and message are shown as they come.
 */
public class Transaction {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
