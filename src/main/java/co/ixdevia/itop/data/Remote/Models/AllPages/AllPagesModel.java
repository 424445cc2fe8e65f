/*
 * Gson fills this holder from a reply with an "errors" string and a "data" array, binding each
 * array element to a PageModel. OnePageDetails wraps a single PageModel in the same way.
 */
package co.ixdevia.itop.data.Remote.Models.AllPages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPagesModel {

    @SerializedName("errors")
    @Expose
    private String errors;
    /**
     * Starts as null, not as an empty list, and stays null when the reply has no "data" key, so
     * check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<PageModel> data = null;

    public AllPagesModel() {
    }

    public List<PageModel> getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public void setData(List<PageModel> data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public AllPagesModel(String errors, List<PageModel> data) {
        this.errors = errors;
        this.data = data;
    }
}
