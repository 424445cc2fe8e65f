/*
 * A read-only Gson entry of two text fields. The id stays text even when it looks numeric, so
 * compare it with equals.
 */
package co.ixdevia.itop.data.Remote.Models.AllPages.AllPages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One information page in the list; its id is the page_id used to fetch the page text.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
