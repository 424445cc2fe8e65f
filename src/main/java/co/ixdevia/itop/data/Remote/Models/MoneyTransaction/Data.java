/*
 * Holds the body of a money transaction response as Gson maps it: the list under the
 * "transactions" key and the "totalbalance" value, which is kept as the text the server sent.
 */
package co.ixdevia.itop.data.Remote.Models.MoneyTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Stays null, not empty, when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("transactions")
    @Expose
    private List<Transaction> transactions = null;
    @SerializedName("totalbalance")
    @Expose
    private String totalbalance;

    public String getTotalbalance() {
        return totalbalance;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTotalbalance(String totalbalance) {
        this.totalbalance = totalbalance;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public Data(List<Transaction> transactions, String totalbalance) {
        this.transactions = transactions;
        this.totalbalance = totalbalance;
    }

    public Data() {
    }
}
