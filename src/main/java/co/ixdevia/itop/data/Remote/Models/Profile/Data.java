/*
 * Holds one user profile that Gson maps from a JSON object, with each field bound to the key in
 * its @SerializedName and a nested Statistics object for counters. There is no explicit
 * constructor, so Gson uses the implicit no-argument one. Any key absent from the JSON therefore
 * leaves a reference field null and a primitive boolean false. Getters and setters only read and
 * write fields, with no checks or conversion, and most identifiers, flags and coordinates are kept
 * as the strings the server sends.
 */
package co.ixdevia.itop.data.Remote.Models.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("dial_code")
    @Expose
    private String dialCode;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Flags such as active and trusted are Strings, so callers must compare text. A JSON true here
     * arrives as the string "true".
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("authentication_code")
    @Expose
    private String authenticationCode;
    @SerializedName("trusted")
    @Expose
    private String trusted;
    /**
     * A boxed Boolean lets a missing or null key stay null rather than false, so unboxing it needs
     * a null check. When the JSON holds a string, Gson parses it with Boolean.parseBoolean, so
     * only "true" in any letter case gives true and "1" gives false.
     */
    @SerializedName("open_mobile")
    @Expose
    private Boolean openMobile;
    @SerializedName("open_chat")
    @Expose
    private Boolean openChat;
    @SerializedName("open_location")
    @Expose
    private String openLocation;
    @SerializedName("google_address")
    @Expose
    private String googleAddress;
    /**
     * Coordinates are text and must be parsed before any numeric use.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("location_update")
    @Expose
    private Boolean locationUpdate;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("pattern_avatar")
    @Expose
    private String patternAvatar;
    @SerializedName("brief")
    @Expose
    private String brief;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;

    /**
     * Read from the nested "statistics" object. If that key is absent this field is null rather
     * than a Statistics holding its "0" defaults.
     */
    @SerializedName("statistics")
    @Expose
    private Statistics statistics;

    /**
     * These are primitive booleans, so an absent key or an explicit JSON null leaves false: Gson
     * skips assigning null to a primitive field.
     */
    @SerializedName("blockHim")
    @Expose
    private boolean blockHim;

    @SerializedName("blockMe")
    @Expose
    private boolean blockMe;

    @SerializedName("followHim")
    @Expose
    private boolean followHim;

    /**
     * Declared as Object, so Gson picks the type from the JSON token: a string gives a String, a
     * number gives a Double (7 becomes 7.0), an object gives a Map and an array gives a List.
     * Callers must check the type before casting.
     */
    @SerializedName("service_id")
    @Expose
    private Object serviceId;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getActive() {
        return active;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public String getTrusted() {
        return trusted;
    }

    public Boolean getOpenMobile() {
        return openMobile;
    }

    public Boolean getOpenChat() {
        return openChat;
    }

    public String getOpenLocation() {
        return openLocation;
    }

    public String getGoogleAddress() {
        return googleAddress;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public Boolean getLocationUpdate() {
        return locationUpdate;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPatternAvatar() {
        return patternAvatar;
    }

    public String getBrief() {
        return brief;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public boolean isBlockHim() {
        return blockHim;
    }

    public boolean isBlockMe() {
        return blockMe;
    }

    public boolean isFollowHim() {
        return followHim;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public void setOpenMobile(Boolean openMobile) {
        this.openMobile = openMobile;
    }

    public void setOpenChat(Boolean openChat) {
        this.openChat = openChat;
    }

    public void setOpenLocation(String openLocation) {
        this.openLocation = openLocation;
    }

    public void setGoogleAddress(String googleAddress) {
        this.googleAddress = googleAddress;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLocationUpdate(Boolean locationUpdate) {
        this.locationUpdate = locationUpdate;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPatternAvatar(String patternAvatar) {
        this.patternAvatar = patternAvatar;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }


    public void setBlockHim(boolean blockHim) {
        this.blockHim = blockHim;
    }

    public void setBlockMe(boolean blockMe) {
        this.blockMe = blockMe;
    }

    public void setFollowHim(boolean followHim) {
        this.followHim = followHim;
    }

    /**
     * Accepts any object. When written back out with Gson, it is serialized according to its
     * runtime type.
     */
    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }
}
