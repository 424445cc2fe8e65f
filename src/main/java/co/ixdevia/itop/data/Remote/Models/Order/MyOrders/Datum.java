/*
 * Holds one order as Gson reads it from an orders list, with each field tied to the JSON key named
 * in its annotation. Every value is a String, including ones that look numeric, such as latitude,
 * longitude, distance and offersCount, so code that needs numbers must parse them and cope with
 * null or malformed text. Flags such as active and deleted are text too, not booleans. The avatar,
 * user_name, trusted, distance and provider_ids_remove fields are filled only by Gson or by their
 * setters, because the long constructor skips them.
 */
package co.ixdevia.itop.data.Remote.Models.Order.MyOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("distance")
    private String distance;
    /**
     * Unlike the other fields, this one and user_name keep the JSON key's underscores in their
     * Java names, so their accessors are getProvider_ids_remove and getUser_name.
     */
    @Expose
    @SerializedName("provider_ids_remove")
    private String provider_ids_remove;
    @Expose
    @SerializedName("trusted")
    private String trusted;
    @Expose
    @SerializedName("user_name")
    private String user_name;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("service_id")
    private String serviceId;
    @Expose
    @SerializedName("order_title")
    private String orderTitle;
    @Expose
    @SerializedName("order_desc")
    private String orderDesc;
    /**
     * Kept as strings, so converting with Double.parseDouble throws NumberFormatException on
     * malformed text and NullPointerException on null.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * Address text exactly as returned, and it is not derived from latitude and longitude here.
     */
    @Expose
    @SerializedName("google_address")
    private String googleAddress;
    @Expose
    @SerializedName("active")
    private String active;
    @Expose
    @SerializedName("deleted")
    private String deleted;
    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    @Expose
    @SerializedName("ser_image")
    private String serImage;
    @Expose
    @SerializedName("offersCount")
    private String offersCount;

    /**
     * Gson calls this no-argument constructor and then sets the fields by reflection, so any key
     * missing from the JSON leaves its field null.
     */
    public Datum() {

    }

    public String getActive() {
        return active;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDistance() {
        return distance;
    }

    public String getGoogleAddress() {
        return googleAddress;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOffersCount() {
        return offersCount;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getProvider_ids_remove() {
        return provider_ids_remove;
    }

    public String getSerImage() {
        return serImage;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTrusted() {
        return trusted;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGoogleAddress(String googleAddress) {
        this.googleAddress = googleAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOffersCount(String offersCount) {
        this.offersCount = offersCount;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setProvider_ids_remove(String provider_ids_remove) {
        this.provider_ids_remove = provider_ids_remove;
    }

    public void setSerImage(String serImage) {
        this.serImage = serImage;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Takes thirteen values in field declaration order from id to offersCount; avatar, distance,
     * provider_ids_remove, trusted and user_name are not parameters and stay null.
     */
    public Datum(String id, String userId, String serviceId, String orderTitle, String orderDesc, String latitude, String longitude, String googleAddress, String active, String deleted, String dateAdded, String serImage, String offersCount) {
        this.id = id;
        this.userId = userId;
        this.serviceId = serviceId;
        this.orderTitle = orderTitle;
        this.orderDesc = orderDesc;
        this.latitude = latitude;
        this.longitude = longitude;
        this.googleAddress = googleAddress;
        this.active = active;
        this.deleted = deleted;
        this.dateAdded = dateAdded;
        this.serImage = serImage;
        this.offersCount = offersCount;
    }
}
