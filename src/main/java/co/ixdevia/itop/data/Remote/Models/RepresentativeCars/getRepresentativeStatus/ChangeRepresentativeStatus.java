/*
 * Carries the result of a status change read from JSON: errors and success as text and data as a
 * boxed Boolean, with plain accessors, a no-argument constructor for Gson and an all-field
 * constructor.
 */
package co.ixdevia.itop.data.Remote.Models.RepresentativeCars.getRepresentativeStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeRepresentativeStatus {

@SerializedName("errors")
@Expose
private String errors;
/**
 * data is null when the key is absent or JSON null; test it with Boolean.TRUE.equals(getData())
 * instead of unboxing, which would throw.
 */
@SerializedName("data")
@Expose
private Boolean data;
@SerializedName("success")
@Expose
private String success;

public ChangeRepresentativeStatus() {
}

public Boolean getData() {
return data;
}

public String getErrors() {
return errors;
}

public String getSuccess() {
return success;
}

public void setData(Boolean data) {
this.data = data;
}

public void setErrors(String errors) {
this.errors = errors;
}

public void setSuccess(String success) {
this.success = success;
}

public ChangeRepresentativeStatus(String errors, Boolean data, String success) {
this.errors = errors;
this.data = data;
this.success = success;
}

}
