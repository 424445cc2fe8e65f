/*
 * Holds one offer made on an order, read from JSON by Gson with the same key mapping as Data,
 * which keeps a list of these. Each offer carries its author's name, avatar, mobile and chat flags
 * together with its own text, and every field is text except conversationId.
 */
package co.ixdevia.itop.data.Remote.Models.Order.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("offer_details")
    private String offerDetails;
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
     * Both open flags stay as raw text, and nothing here interprets them.
     */
    @Expose
    @SerializedName("open_chat")
    private String openChat;
    @Expose
    @SerializedName("open_mobile")
    private String openMobile;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string stays a
     * String, a number becomes a Double, a boolean becomes a Boolean, and null leaves the field
     * null. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("conversation_id")
    private Object conversationId;
    @Expose
    @SerializedName("trusted")
    private String trusted;


    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns whatever type Gson chose for this field, so a cast to one fixed type can fail for
     * some responses.
     */
    public Object getConversationId() {
        return conversationId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOfferDetails() {
        return offerDetails;
    }

    public String getOpenChat() {
        return openChat;
    }

    public String getOpenMobile() {
        return openMobile;
    }

    public String getOrderId() {
        return orderId;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConversationId(Object conversationId) {
        this.conversationId = conversationId;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOfferDetails(String offerDetails) {
        this.offerDetails = offerDetails;
    }

    public void setOpenChat(String openChat) {
        this.openChat = openChat;
    }

    public void setOpenMobile(String openMobile) {
        this.openMobile = openMobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
     * Takes eleven values in field order but leaves trusted out, so an offer built here has a null
     * trusted until setTrusted is called.
     */
    public Offer(String id, String userId, String orderId, String offerDetails, String dateAdded, String avatar, String userName, String mobile, String openChat, String openMobile, Object conversationId) {
        this.id = id;
        this.userId = userId;
        this.orderId = orderId;
        this.offerDetails = offerDetails;
        this.dateAdded = dateAdded;
        this.avatar = avatar;
        this.userName = userName;
        this.mobile = mobile;
        this.openChat = openChat;
        this.openMobile = openMobile;
        this.conversationId = conversationId;
    }

    /**
     * Lets Gson create an empty offer before it fills the fields by reflection.
     */
    public Offer() {
    }
}
