/*
 * Two Gson-mapped text fields with no accessors, so the class holds values only by reflection.
 */
package co.ixdevia.itop.data.Remote.Models.CategoryDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category of the older delivery-category reply; nothing reads its fields.
 */
public class categoryitem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
}
