/*
 * Holds the northeast and southwest corner objects that Gson reads from the matching keys of a
 * viewport JSON object.
 */
package co.ixdevia.itop.data.Remote.Models.SearchPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Viewport {

@SerializedName("northeast")
@Expose
private Northeast northeast;
@SerializedName("southwest")
@Expose
private Southwest southwest;

public Viewport() {
}

public Northeast getNortheast() {
return northeast;
}

public Southwest getSouthwest() {
return southwest;
}

public void setNortheast(Northeast northeast) {
this.northeast = northeast;
}

public void setSouthwest(Southwest southwest) {
this.southwest = southwest;
}

/**
 * Builds the pair by hand; either argument may be null, since nothing here checks it.
 */
public Viewport(Northeast northeast, Southwest southwest) {
this.northeast = northeast;
this.southwest = southwest;
}

}
