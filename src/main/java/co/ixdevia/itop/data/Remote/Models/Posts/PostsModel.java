/*
 * Gson wrapper for a list response, with the posts under "data" and an error string under "error".
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsModel {

    /**
     * Stays null when the response has no data key, so callers must null-check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("error")
    @Expose
    private String error;

    public PostsModel() {
    }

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

    public PostsModel(List<Datum> data) {
        this.data = data;
    }

}
