/*
 * Because results is a list of Object, Gson fills it with generic maps and lists instead of typed
 * places, and status stays text.
 */
package co.ixdevia.itop.data.Remote.Models.SearchPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the place text search (declared, never called); nothing reads its fields.
 */
public class SearchPlaceModel {

    @SerializedName("results")
    @Expose
    private List<Object> results = null;
    @SerializedName("status")
    @Expose
    private String status;
}
