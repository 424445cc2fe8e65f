/*
 * Gson copies id, title and description as text from the keys of the same names; only description
 * can be read back.
 */
package co.ixdevia.itop.data.Remote.Models.TermsOfUse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One information page; description is its HTML body.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }
}
