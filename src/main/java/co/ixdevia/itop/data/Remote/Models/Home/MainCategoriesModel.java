/*
 * Reads a list response. The data key fills a list of Datum from the Home package, errors holds
 * any error text, and each stays null when its key is missing.
 */
package co.ixdevia.itop.data.Remote.Models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainCategoriesModel{

	@Expose
	@SerializedName("data")
	private List<Datum> data;

	@Expose
	@SerializedName("errors")
	private String errors;

	public MainCategoriesModel() {
	}

	public List<Datum> getData(){
		return data;
	}

	public String getErrors(){
		return errors;
	}

	public void setData(List<Datum> data) {
		this.data = data;
	}

	public void setErrors(String errors) {
		this.errors = errors;
	}

	public MainCategoriesModel(String errors, List<Datum> data){
		this.errors = errors;
		this.data = data;
	}
}
