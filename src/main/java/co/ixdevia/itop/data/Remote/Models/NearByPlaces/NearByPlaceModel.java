/*
 * Maps a nearby places response, with the "places" array read into Place objects and an "errors"
 * string beside it.
 */
package co.ixdevia.itop.data.Remote.Models.NearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearByPlaceModel {
    /**
     * Left null when the response has no "places" key, while an empty JSON array gives an empty
     * list, so callers must handle both cases.
     */
    @SerializedName("places")
    @Expose
    private List<Place> places = null;

    public String getErrors() {
        return errors;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

    @SerializedName("errors")
    @Expose
    private String errors;

    public NearByPlaceModel(String errors,List<Place> places) {
        this.errors = errors;
        this.places = places;
    }

    public NearByPlaceModel() {
    }
}
