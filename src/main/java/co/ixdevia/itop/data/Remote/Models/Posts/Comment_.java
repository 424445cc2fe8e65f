/*
 * Holds a comment read from JSON by Gson, with nearly the same key mapping as Comment but using
 * Statistics____ and Replay_ for its counters and replays. It differs from Comment in four places:
 * avatar is an untyped Object, there are no type, trusted, image or commentIndex fields, the like
 * flags have no false default, and there is no constructor for building one in the app with zeroed
 * statistics. Gson creates it through the no-argument constructor and fills the fields by
 * reflection, and any absent key leaves its field null.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comment_ {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("parent")
    private String parent;
    /**
     * Like lat, lon, post_address and price, this field is untyped: Gson makes a number a Double,
     * a string a String and an object a map, so callers check the type first.
     */
    @Expose
    @SerializedName("service_id")
    private Object serviceId;
    @Expose
    @SerializedName("price")
    private Object price;
    /**
     * Filled from the shared_post_id key; getIsShare and setIsShare read and write it.
     */
    @Expose
    @SerializedName("shared_post_id")
    private String isShare;
    @Expose
    @SerializedName("lat")
    private Object lat;
    @Expose
    @SerializedName("lon")
    private Object lon;
    @Expose
    @SerializedName("post_address")
    private Object postAddress;
    @Expose
    @SerializedName("open_chat")
    private String openChat;
    @Expose
    @SerializedName("open_mobile")
    private String openMobile;
    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    /**
     * Typed Object, so Gson stores a JSON string as a String but stores other JSON types as other
     * Java types. A caller expecting text must check the type before casting to String.
     */
    @Expose
    @SerializedName("avatar")
    private Object avatar;
    @Expose
    @SerializedName("user_name")
    private String userName;
    /**
     * No initializer, so this field and disLikeComment are null when their keys are missing, and
     * unboxing either into a boolean would then throw NullPointerException.
     */
    @Expose
    @SerializedName("likeComment")
    private Boolean likeComment;
    @Expose
    @SerializedName("disLikeComment")
    private Boolean disLikeComment;
    /**
     * Null when the key is absent, and nothing here fills it with zero counts.
     */
    @Expose
    @SerializedName("statistics")
    private Statistics____ statistics;
    @Expose
    @SerializedName("replays")
    private List<Replay_> replays = null;


    public Object getAvatar() {
        return avatar;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getDisLikeComment() {
        return disLikeComment;
    }

    public String getId() {
        return id;
    }

    public String getIsShare() {
        return isShare;
    }

    public Object getLat() {
        return lat;
    }

    public Boolean getLikeComment() {
        return likeComment;
    }

    public Object getLon() {
        return lon;
    }

    public String getOpenChat() {
        return openChat;
    }

    public String getOpenMobile() {
        return openMobile;
    }

    public String getParent() {
        return parent;
    }

    public Object getPostAddress() {
        return postAddress;
    }

    public Object getPrice() {
        return price;
    }

    /**
     * Returns the stored list itself, or null when the key was missing.
     */
    public List<Replay_> getReplays() {
        return replays;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public Statistics____ getStatistics() {
        return statistics;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisLikeComment(Boolean disLikeComment) {
        this.disLikeComment = disLikeComment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public void setLikeComment(Boolean likeComment) {
        this.likeComment = likeComment;
    }

    public void setLon(Object lon) {
        this.lon = lon;
    }

    public void setOpenChat(String openChat) {
        this.openChat = openChat;
    }

    public void setOpenMobile(String openMobile) {
        this.openMobile = openMobile;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setPostAddress(Object postAddress) {
        this.postAddress = postAddress;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here.
     */
    public void setReplays(List<Replay_> replays) {
        this.replays = replays;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatistics(Statistics____ statistics) {
        this.statistics = statistics;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Gson uses this constructor before it sets the fields by reflection.
     */
    public Comment_() {
    }

    /**
     * Takes nineteen values in declaration order and stores each as given, so a null statistics or
     * replays stays null.
     */
    public Comment_(String id, String userId, String description, String parent, Object serviceId, Object price, String isShare, Object lat, Object lon, Object postAddress, String openChat, String openMobile, String dateAdded, Object avatar, String userName, Boolean likeComment, Boolean disLikeComment, Statistics____ statistics, List<Replay_> replays) {
        this.id = id;
        this.userId = userId;
        this.description = description;
        this.parent = parent;
        this.serviceId = serviceId;
        this.price = price;
        this.isShare = isShare;
        this.lat = lat;
        this.lon = lon;
        this.postAddress = postAddress;
        this.openChat = openChat;
        this.openMobile = openMobile;
        this.dateAdded = dateAdded;
        this.avatar = avatar;
        this.userName = userName;
        this.likeComment = likeComment;
        this.disLikeComment = disLikeComment;
        this.statistics = statistics;
        this.replays = replays;
    }
}
