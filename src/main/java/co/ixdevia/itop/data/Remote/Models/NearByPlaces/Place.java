/*
 * Four Gson-mapped text fields with no accessors. lat and lon are declared as strings rather than
 * doubles, so any use would need parsing.
 */
package co.ixdevia.itop.data.Remote.Models.NearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place of the older nearby-places reply; nothing reads its fields.
 */
public class Place {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
}
