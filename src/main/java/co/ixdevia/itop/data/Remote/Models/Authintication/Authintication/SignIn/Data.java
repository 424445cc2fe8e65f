/*
 * Holds one account record that Gson decodes from JSON, with each field bound to the key in its
 * @SerializedName. Nearly every value, including ids, flags and coordinates, arrives as text; only
 * location_update is a Boolean. Gson calls the no-argument constructor, so field initializers run,
 * while the 20-argument constructor lets code build a record directly. Getters and setters read
 * and replace fields with no checks or conversion.
 */
package co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Declared as a String; Gson's String adapter also accepts a JSON number and stores its text,
     * so 15 becomes "15".
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Defaults to "" so a reply without user_type leaves an empty string rather than null. An
     * explicit JSON null, a null passed to the setter, or a null passed to the constructor still
     * sets it to null.
     */
    @SerializedName("user_type")
    @Expose
    private String userType = "";
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("google_address")
    @Expose
    private String googleAddress;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("authentication_code")
    @Expose
    private String authenticationCode;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("active")
    @Expose
    private String active;
    /**
     * Not a parameter of the 20-argument constructor, so records built that way have trusted null
     * until setTrusted is called.
     */
    @SerializedName("trusted")
    @Expose
    private String trusted;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Coordinates are strings here, so parse them before arithmetic, for example
     * Double.parseDouble("30.5") gives 30.5. Expect null when the key is missing.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("brief")
    @Expose
    private String brief;
    /**
     * openChat, openMobile and openLocation hold raw strings, and the code applies no check to
     * their values.
     */
    @SerializedName("open_chat")
    @Expose
    private String openChat;
    @SerializedName("open_mobile")
    @Expose
    private String openMobile;
    @SerializedName("open_location")
    @Expose
    private String openLocation;
    /**
     * The only Boolean field; as a boxed type it is null when location_update is absent, so
     * unboxing it unchecked throws NullPointerException.
     */
    @SerializedName("location_update")
    @Expose
    private Boolean locationUpdate;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("pattern_avatar")
    @Expose
    private String patternAvatar;
    /**
     * Bound to the camelCase key serviceName, unlike the snake_case keys of the other fields, so
     * the JSON must use that exact spelling.
     */
    @SerializedName("serviceName")
    @Expose
    private String serviceName;

    /**
     * Gson calls this constructor before filling fields, which is what keeps the userType default
     * in place.
     */
    public Data() {
    }

    public String getActive() {
        return active;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBrief() {
        return brief;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getEmail() {
        return email;
    }

    public String getGoogleAddress() {
        return googleAddress;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public Boolean getLocationUpdate() {
        return locationUpdate;
    }

    public String getLon() {
        return lon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenChat() {
        return openChat;
    }

    public String getOpenLocation() {
        return openLocation;
    }

    public String getOpenMobile() {
        return openMobile;
    }

    public String getPatternAvatar() {
        return patternAvatar;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTrusted() {
        return trusted;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogleAddress(String googleAddress) {
        this.googleAddress = googleAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLocationUpdate(Boolean locationUpdate) {
        this.locationUpdate = locationUpdate;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenChat(String openChat) {
        this.openChat = openChat;
    }

    public void setOpenLocation(String openLocation) {
        this.openLocation = openLocation;
    }

    public void setOpenMobile(String openMobile) {
        this.openMobile = openMobile;
    }

    public void setPatternAvatar(String patternAvatar) {
        this.patternAvatar = patternAvatar;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Assigns each argument in order with no validation. Callers must pass 20 values in the
     * declared order, because most adjacent parameters are all String and a swap still compiles.
     */
    public Data(String id, String userType, String serviceId, String googleAddress, String userName, String authenticationCode, String email, String active, String mobile, String lat, String lon, String avatar, String brief, String openChat, String openMobile, String openLocation, Boolean locationUpdate, String dateAdded, String patternAvatar, String serviceName) {
        this.id = id;
        this.userType = userType;
        this.serviceId = serviceId;
        this.googleAddress = googleAddress;
        this.userName = userName;
        this.authenticationCode = authenticationCode;
        this.email = email;
        this.active = active;
        this.mobile = mobile;
        this.lat = lat;
        this.lon = lon;
        this.avatar = avatar;
        this.brief = brief;
        this.openChat = openChat;
        this.openMobile = openMobile;
        this.openLocation = openLocation;
        this.locationUpdate = locationUpdate;
        this.dateAdded = dateAdded;
        this.patternAvatar = patternAvatar;
        this.serviceName = serviceName;
    }
}
