/*
 * Gson-mapped text fields with no getters, setters or constructor, so values can enter and leave
 * only by reflection.
 */
package co.ixdevia.itop.data.Remote.Models.AllPages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the older pages replies (AllPagesModel, OnePageDetails); nothing reads its fields.
 */
public class PageModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
}
