/*
 * Holds one order's details as read from a JSON response by Gson. @SerializedName ties each field
 * to a snake_case or camelCase key, and @Expose marks every field for a Gson instance built to
 * skip unmarked ones. Gson creates the object through the no-argument constructor and fills the
 * fields by reflection, so keys missing from the JSON leave their fields null. The order carries
 * its poster's profile fields next to its own, plus a list of Offer objects parsed by the same
 * rules. The getters and setters only read and replace fields, with no checks or conversions.
 */
package co.ixdevia.itop.data.Remote.Models.Order.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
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
     * Coordinates arrive as text, not numbers, so a caller needing a number must parse them;
     * Double.parseDouble throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("google_address")
    private String googleAddress;
    /**
     * The active and deleted flags stay as the raw JSON text, and no code here turns them into
     * booleans, so callers compare strings.
     */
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
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Kept as raw text like the other flags, and nothing here checks its value.
     */
    @Expose
    @SerializedName("open_chat")
    private String openChat;
    @Expose
    @SerializedName("open_mobile")
    private String openMobile;
    @Expose
    @SerializedName("ser_image")
    private String serImage;
    /**
     * Typed Boolean, so Gson reads this key as true or false, while Offer reads the same key into
     * an untyped Object.
     */
    @Expose
    @SerializedName("conversation_id")
    private Boolean conversationId;
    /**
     * Stays null, not empty, when the key is missing, so callers must check for null before
     * iterating.
     */
    @Expose
    @SerializedName("offers")
    private List<Offer> offers = null;
    @Expose
    @SerializedName("trusted")
    private String trusted;
    /**
     * Filled from its own key, and nothing in this class keeps it equal to the size of offers.
     */
    @Expose
    @SerializedName("offersCount")
    private Integer offersCount;
    @Expose
    @SerializedName("orderType")
    private String orderType;


    public String getActive() {
        return active;
    }

    public String getAvatar() {
        return avatar;
    }

    public Boolean getConversationId() {
        return conversationId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDeleted() {
        return deleted;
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

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this order.
     */
    public List<Offer> getOffers() {
        return offers;
    }

    public Integer getOffersCount() {
        return offersCount;
    }

    public String getOpenChat() {
        return openChat;
    }

    public String getOpenMobile() {
        return openMobile;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderType() {
        return orderType;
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

    public String getUserName() {
        return userName;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConversationId(Boolean conversationId) {
        this.conversationId = conversationId;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show here too.
     */
    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setOffersCount(Integer offersCount) {
        this.offersCount = offersCount;
    }

    public void setOpenChat(String openChat) {
        this.openChat = openChat;
    }

    public void setOpenMobile(String openMobile) {
        this.openMobile = openMobile;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Builds an order directly from values given in field declaration order, except that trusted
     * is not a parameter and stays null until setTrusted is called.
     */
    public Data(String id, String userId, String serviceId, String orderTitle, String orderDesc, String latitude, String longitude, String googleAddress, String active, String deleted, String dateAdded, String avatar, String userName, String mobile, String openChat, String openMobile, String serImage, Boolean conversationId, List<Offer> offers, Integer offersCount, String orderType) {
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
        this.avatar = avatar;
        this.userName = userName;
        this.mobile = mobile;
        this.openChat = openChat;
        this.openMobile = openMobile;
        this.serImage = serImage;
        this.conversationId = conversationId;
        this.offers = offers;
        this.offersCount = offersCount;
        this.orderType = orderType;
    }

    /**
     * Gson uses this constructor to create the object, then sets each field by reflection.
     */
    public Data() {
    }
}
