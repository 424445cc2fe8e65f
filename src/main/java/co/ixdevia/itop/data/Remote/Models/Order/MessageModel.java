/*
 * Maps a chat message response: the "data" array is read into Chat objects and "errors" is kept as
 * text.
 */
package co.ixdevia.itop.data.Remote.Models.Order;

import co.ixdevia.itop.data.Remote.Models.Chat.Chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageModel {
    @SerializedName("data")
    @Expose
    private List<Chat> data = null;

    public List<Chat> getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public void setData(List<Chat> data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    @SerializedName("errors")
    @Expose
    private String errors;

    /**
     * Takes errors before data, the same argument order as MoneyTransactionModel, and data may be
     * null here.
     */
    public MessageModel(String errors,List<Chat> data) {
        this.data = data;
        this.errors = errors;
    }

    public MessageModel() {
    }
}
