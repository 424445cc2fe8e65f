/*
 * Wraps a car-details response. Gson fills the single data object and the errors string by their
 * JSON keys, and a key that is missing from the response leaves its field null.
 */
package co.ixdevia.itop.data.Remote.Models.CarDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarDetailsModel{

	@Expose
	@SerializedName("data")
	private Datum data;

	@Expose
	@SerializedName("errors")
	private String errors;

	public CarDetailsModel() {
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

	public CarDetailsModel(String errors, Datum data){
		this.errors = errors;
		this.data = data;
	}
}
