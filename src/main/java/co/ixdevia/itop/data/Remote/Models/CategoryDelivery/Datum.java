/*
 * Holds a categories list of categoryitem and a places list of Place, each filled from the JSON
 * key of the same name.
 */
package co.ixdevia.itop.data.Remote.Models.CategoryDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

	/**
	 * The explicit null matches what Gson leaves when the key is absent, so callers must
	 * null-check before iterating either list.
	 */
	@Expose
	@SerializedName("categories")
	private List<categoryitem> categories = null;

	public List<categoryitem> getCategories() {
		return categories;
	}

	public List<Place> getPlaces() {
		return places;
	}

	public void setCategories(List<categoryitem> categories) {
		this.categories = categories;
	}

	public void setPlaces(List<Place> places) {
		this.places = places;
	}

	@Expose
	@SerializedName("places")
	private List<Place> places = null;

	public Datum() {
	}

	public Datum(List<categoryitem> categories, List<Place> places){
		this.categories = categories;
		this.places = places;
	}
}
