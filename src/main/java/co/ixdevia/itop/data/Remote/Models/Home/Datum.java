/*
 * Two Gson-mapped text fields without accessors; their values exist only through reflection.
 */
package co.ixdevia.itop.data.Remote.Models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A main category of the older categories reply (MainCategoriesModel); nothing reads its fields.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
}
