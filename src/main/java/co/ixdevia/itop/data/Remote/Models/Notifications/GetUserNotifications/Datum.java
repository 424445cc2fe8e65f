/*
 * Carries one notification entry as Gson reads it, with each field bound to the JSON key in its
 * annotation. Most values stay as strings exactly as sent, including ids, status and the date.
 * Fields typed Object accept whatever JSON type arrives. With Gson's default settings a string
 * becomes String, a number Double, an object a map and an array a list, so readers must check the
 * type before casting. NotificationListModel holds a list of these under its "data" key.
 */
package co.ixdevia.itop.data.Remote.Models.Notifications.GetUserNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * A primitive, so a missing or null "commentIndex" leaves 0 rather than null, and that 0
     * cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("commentIndex")
    private int commentIndex;
    @Expose
    @SerializedName("trusted")
    private String trusted;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("receive_user_id")
    private String receiveUserId;
    @Expose
    @SerializedName("send_user_id")
    private String sendUserId;
    @Expose
    @SerializedName("page_type")
    private String pageType;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("sub_url")
    private Object subUrl;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The date arrives as text in whatever format the server uses, and nothing here parses it.
     */
    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    @Expose
    @SerializedName("avatar")
    private Object avatar;
    @Expose
    @SerializedName("user_name")
    private Object userName;
    @Expose
    @SerializedName("user_id")
    private Object userId;
    @Expose
    @SerializedName("order_title")
    private Object orderTitle;
    @Expose
    @SerializedName("admin_notification")
    private String adminNotification;

    public String getAdminNotification() {
        return adminNotification;
    }

    public Object getAvatar() {
        return avatar;
    }

    public int getCommentIndex() {
        return commentIndex;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getId() {
        return id;
    }

    public Object getOrderTitle() {
        return orderTitle;
    }

    public String getPageType() {
        return pageType;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getStatus() {
        return status;
    }

    public Object getSubUrl() {
        return subUrl;
    }

    public String getTrusted() {
        return trusted;
    }

    public String getUrl() {
        return url;
    }

    public Object getUserId() {
        return userId;
    }

    public Object getUserName() {
        return userName;
    }

    public void setAdminNotification(String adminNotification) {
        this.adminNotification = adminNotification;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderTitle(Object orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubUrl(Object subUrl) {
        this.subUrl = subUrl;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    /**
     * Sets every field except commentIndex and trusted, which keep 0 and null, so set those
     * through their setters when building an entry by hand.
     */
    public Datum(String id, String receiveUserId, String sendUserId, String pageType, String url, Object subUrl, String status, String dateAdded, Object avatar, Object userName, Object userId, Object orderTitle, String adminNotification) {
        this.id = id;
        this.receiveUserId = receiveUserId;
        this.sendUserId = sendUserId;
        this.pageType = pageType;
        this.url = url;
        this.subUrl = subUrl;
        this.status = status;
        this.dateAdded = dateAdded;
        this.avatar = avatar;
        this.userName = userName;
        this.userId = userId;
        this.orderTitle = orderTitle;
        this.adminNotification = adminNotification;
    }

    /**
     * Gson uses this no-argument constructor when building entries from JSON and then fills the
     * fields directly by reflection, not through the setters.
     */
    public Datum() {
    }
}
