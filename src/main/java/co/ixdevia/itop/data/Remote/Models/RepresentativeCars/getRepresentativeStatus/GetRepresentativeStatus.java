/*
 * Wraps a status lookup response: an errors string plus a nested Data object that Gson builds from
 * the "data" key.
 */
package co.ixdevia.itop.data.Remote.Models.RepresentativeCars.getRepresentativeStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRepresentativeStatus {

@SerializedName("errors")
@Expose
private String errors;
/**
 * If "data" is missing or JSON null, getData() returns null, so check it before reading any nested
 * value.
 */
@SerializedName("data")
@Expose
private Data data;

public GetRepresentativeStatus() {
}

public Data getData() {
return data;
}

public String getErrors() {
return errors;
}

public void setData(Data data) {
this.data = data;
}

public void setErrors(String errors) {
this.errors = errors;
}

public GetRepresentativeStatus(String errors, Data data) {
this.errors = errors;
this.data = data;
}

}
