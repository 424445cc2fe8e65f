/*
 * Holds one Gson-mapped suggested-user entry. Coordinates and distance arrive as strings and must
 * be parsed before any arithmetic, and avatar is an Object whose runtime type follows the JSON
 * value.
 */
package co.ixdevia.itop.data.Remote.Models.SuggestedUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionsList {

@SerializedName("avatar")
@Expose
private Object avatar;
@SerializedName("id")
@Expose
private String id;
@SerializedName("user_name")
@Expose
private String userName;
@SerializedName("lat")
@Expose
private String lat;
@SerializedName("lon")
@Expose
private String lon;
@SerializedName("pattern_avatar")
@Expose
private String patternAvatar;
@SerializedName("distance")
@Expose
private String distance;
/**
 * Gson keeps this false default when the key is missing, because it builds the object through the
 * no-argument constructor. An explicit JSON null overwrites it, though, so unboxing getFollowHim
 * can throw.
 */
@SerializedName("followHim")
@Expose
private Boolean followHim = false;

public SuggestionsList() {
}

public Object getAvatar() {
return avatar;
}

public String getDistance() {
return distance;
}

public Boolean getFollowHim() {
return followHim;
}

public String getId() {
return id;
}

public String getLat() {
return lat;
}

public String getLon() {
return lon;
}

public String getPatternAvatar() {
return patternAvatar;
}

public String getUserName() {
return userName;
}

public void setAvatar(Object avatar) {
this.avatar = avatar;
}

public void setDistance(String distance) {
this.distance = distance;
}

public void setFollowHim(Boolean followHim) {
this.followHim = followHim;
}

public void setId(String id) {
this.id = id;
}

public void setLat(String lat) {
this.lat = lat;
}

public void setLon(String lon) {
this.lon = lon;
}

public void setPatternAvatar(String patternAvatar) {
this.patternAvatar = patternAvatar;
}

public void setUserName(String userName) {
this.userName = userName;
}

/**
 * Only id and userName are set; the other fields stay null while followHim keeps false.
 */
public SuggestionsList(String id, String userName) {
this.id = id;
this.userName = userName;
}

/**
 * Passing null for followHim replaces the false default.
 */
public SuggestionsList(Object avatar, String id, String userName, String lat, String lon, String patternAvatar, String distance, Boolean followHim) {
this.avatar = avatar;
this.id = id;
this.userName = userName;
this.lat = lat;
this.lon = lon;
this.patternAvatar = patternAvatar;
this.distance = distance;
this.followHim = followHim;
}

}
