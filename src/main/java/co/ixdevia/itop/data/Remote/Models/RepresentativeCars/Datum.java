/*
 * Gson copies id and name as text from the keys of the same names; with no accessors they stay
 * inside the object.
 */
package co.ixdevia.itop.data.Remote.Models.RepresentativeCars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A car of the older car-list reply (RepresentativeCarsModel); nothing reads its fields.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
}
