/*
 * Gson wrapper for a single-post response whose post object sits under the "data" key.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.SerializedName;

public class PostDetails {
    @SerializedName("data")
    private Datum data;

    public Datum getData() {
        return data;
    }

    public void setData(Datum data) {
        this.data = data;
    }
}
