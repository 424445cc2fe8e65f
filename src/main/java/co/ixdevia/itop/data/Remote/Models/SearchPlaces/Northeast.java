/*
 * Gson reads the lat and lng numbers into boxed Doubles, so a missing key leaves null instead of
 * zero.
 */
package co.ixdevia.itop.data.Remote.Models.SearchPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * North-east corner of a Viewport; nothing reads its fields.
 */
public class Northeast {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;
}
