/*
 * Gson binds a reply whose "data" is one PageModel object, alongside an "errors" string. The
 * two-argument constructor builds the same pair directly.
 */
package co.ixdevia.itop.data.Remote.Models.AllPages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnePageDetails {

    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private PageModel data;

    /**
     * Gson can call this no-argument constructor before it sets the fields by key.
     */
    public OnePageDetails() {
    }

    public PageModel getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public void setData(PageModel data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public OnePageDetails(String errors, PageModel data) {
        this.errors = errors;
        this.data = data;
    }
}
