/*
 * Gson fills the list reflectively from the reply's array of Datum entries. getData returns that
 * same list, not a copy.
 */
package co.ixdevia.itop.data.Remote.Models.AllPages.AllPages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getPages: the titles of the information pages. data stays null when the key is absent.
 */
public class AllPages {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
