/*
 * Describes one provider entry in a list response, read by Gson from a JSON object or built by
 * hand through the eight-argument constructor. Gson calls the empty constructor and then sets
 * fields by reflection, so keys absent from the JSON leave their fields null. Coordinates and
 * distance arrive as text and are left for callers to parse.
 */
package co.ixdevia.itop.data.Remote.Models.ProviderServices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

/**
 * As an Object, avatar takes whatever JSON type is sent: String for text, Double for a number, a
 * map for an object, or null.
 */
@SerializedName("avatar")
@Expose
private Object avatar;
@SerializedName("id")
@Expose
private String id;
@SerializedName("user_name")
@Expose
private String userName;
/**
 * lat, lon and distance are strings; placing a marker or sorting by distance needs a parse such as
 * Double.parseDouble("30.05"), which throws on null or blank input.
 */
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
 * followHim has three states: true, false, or null when the key is absent; an unboxing test like
 * if (getFollowHim()) throws on null, whereas Boolean.TRUE.equals(getFollowHim()) does not.
 */
@SerializedName("followHim")
@Expose
private Boolean followHim;

/**
 * trusted is held as text rather than as a Boolean like followHim, so callers compare the string
 * value itself.
 */
@SerializedName("trusted")
@Expose
private String trusted;

/**
 * Gson runs this no-argument constructor before filling fields, so any defaults set here apply to
 * parsed objects.
 */
public Datum() {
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

public String getTrusted() {
return trusted;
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

public void setTrusted(String trusted) {
this.trusted = trusted;
}

public void setUserName(String userName) {
this.userName = userName;
}

    /**
     * Copies the eight arguments as given, with no null checks; trusted is not among them and
     * stays null until setTrusted is called.
     */
    public Datum(Object avatar, String id, String userName, String lat, String lon, String patternAvatar, String distance, Boolean followHim) {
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
