/*
 * Gson builds one Datum for each element of the data array, in the order the server sent them, and
 * getData returns that list itself.
 */
package co.ixdevia.itop.data.Remote.Models.PromotedPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getPromotionPostsList: the user's promotions, one page at a time. data stays null when
 * the key is absent.
 */
public class PromotedPosts {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
