/*
 * Wraps a representative cars list response, pairing a list of Datum entries with an errors
 * string, and offers a no-argument constructor for Gson plus an all-field constructor.
 */
package co.ixdevia.itop.data.Remote.Models.RepresentativeCars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepresentativeCarsModel {

/**
 * A response without a "data" key leaves this null rather than an empty list, so callers check
 * getData() before iterating.
 */
@SerializedName("data")
@Expose
private List<Datum> data = null;
@SerializedName("errors")
@Expose
private String errors;

public RepresentativeCarsModel() {
}

public List<Datum> getData() {
return data;
}

public String getErrors() {
return errors;
}

public void setData(List<Datum> data) {
this.data = data;
}

public void setErrors(String errors) {
this.errors = errors;
}

public RepresentativeCarsModel(String errors, List<Datum> data) {
this.errors = errors;
this.data = data;
}

}
