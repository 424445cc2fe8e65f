/*
 * Wraps a money transaction response: the "data" object becomes a Data instance and "errors" stays
 * a plain string.
 */
package co.ixdevia.itop.data.Remote.Models.MoneyTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransactionModel {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    @SerializedName("errors")
    @Expose
    private String errors;

    /**
     * Takes errors first and data second, the reverse of the order in which the fields are
     * declared.
     */
    public MoneyTransactionModel(String errors,Data data) {
        this.data = data;
        this.errors = errors;
    }

    public MoneyTransactionModel() {
    }
}
