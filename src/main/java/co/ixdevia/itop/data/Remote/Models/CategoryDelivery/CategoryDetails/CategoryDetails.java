/*
 * Reads a places array and an errors string, reusing Place from the parent package.
 */
package co.ixdevia.itop.data.Remote.Models.CategoryDelivery.CategoryDetails;

import co.ixdevia.itop.data.Remote.Models.CategoryDelivery.Place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDetails {

	/**
	 * The JSON key is places but the field is named data, so getData and setData work on the
	 * places list. A missing key leaves it null, not empty.
	 */
	@Expose
	@SerializedName("places")
	private List<Place> data;

	public CategoryDetails() {
	}

	@Expose
	@SerializedName("errors")
	private String errors;

	public List<Place> getData(){
		return data;
	}

	public String getErrors(){
		return errors;
	}

	public void setData(List<Place> data) {
		this.data = data;
	}

	public void setErrors(String errors) {
		this.errors = errors;
	}

	public CategoryDetails(String errors, List<Place> data){
		this.errors = errors;
		this.data = data;
	}
}
