/*
 * Wraps a category-and-places response. The data key becomes one Datum from this package holding
 * both lists, and errors stays null when the server omits it.
 */
package co.ixdevia.itop.data.Remote.Models.CategoryDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDeliveryModel {

	@Expose
	@SerializedName("data")
	private Datum data;

	@Expose
	@SerializedName("errors")
	private String errors;

	public CategoryDeliveryModel() {
	}

	public Datum getData(){
		return data;
	}

	public String getErrors(){
		return errors;
	}

	public void setData(Datum data) {
		this.data = data;
	}

	public void setErrors(String errors) {
		this.errors = errors;
	}

	public CategoryDeliveryModel(String errors, Datum data){
		this.errors = errors;
		this.data = data;
	}
}
