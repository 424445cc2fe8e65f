/*
 * Gson maps a reply's "error" string and "data" list onto this holder through the getters and
 * setters.
 */
package co.ixdevia.itop.data.Remote.Models.SearchPeople;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("error")
    @Expose
    private String error = null;
    /**
     * Stays null, not empty, when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }
}
