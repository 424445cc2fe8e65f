/*
 * Wraps one Datum from the Posts package, read from the data key and null when that key is absent.
 */
package co.ixdevia.itop.data.Remote.Models.EditeAddPost;

import co.ixdevia.itop.data.Remote.Models.Posts.Datum;

import com.google.gson.annotations.SerializedName;

public class EditeAddPostModel {
    @SerializedName("data")
    private Datum data;

    public Datum getData() {
        return data;
    }

    public void setData(Datum data) {
        this.data = data;
    }

}
