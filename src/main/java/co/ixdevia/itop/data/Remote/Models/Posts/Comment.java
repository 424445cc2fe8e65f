/*
 * Holds one comment on a post, either read from JSON by Gson with each field mapped to its key by
 * @SerializedName, or built in the app through the ten-argument constructor. Unlike most fields,
 * likeComment and disLikeComment start as false. Gson runs the no-argument constructor first, so
 * these stay false when their keys are absent. The replays list and the Statistics_ object both
 * stay null after parsing when their keys are missing. Fields typed Object take whatever Java type
 * Gson chooses for the JSON value.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Comment {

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
     * service_id, price, lat, lon and post_address are untyped: a JSON number becomes a Double, a
     * string becomes a String, and null leaves the field null, so callers check the type before
     * casting.
     */
    @Expose
    @SerializedName("service_id")
    private Object serviceId;
    @Expose
    @SerializedName("price")
    private Object price;
    /**
     * Filled from the shared_post_id key, so it holds that value as text; getIsShare and
     * setIsShare read and write it.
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
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("user_name")
    private String userName;
    /**
     * Starts as false, so a comment parsed without this key, or built by the ten-argument
     * constructor, reads as not liked. An explicit JSON null or the nineteen-argument constructor
     * can still set it to null.
     */
    @Expose
    @SerializedName("likeComment")
    private Boolean likeComment = false;
    @Expose
    @SerializedName("disLikeComment")
    private Boolean disLikeComment = false;
    @Expose
    @SerializedName("statistics")
    private Statistics_ statistics = null;
    @Expose
    @SerializedName("replays")
    private List<Replay> replays = null;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("trusted")
    private String trusted = null;
    @Expose
    @SerializedName("image")
    private String image = null;
    /**
     * A primitive int, so it is 0 when the key is missing and can never be null. Neither
     * constructor with arguments sets it, so only setCommentIndex or the JSON can change it.
     */
    @Expose
    @SerializedName("commentIndex")
    private int commentIndex;


    public String getAvatar() {
        return avatar;
    }

    public int getCommentIndex() {
        return commentIndex;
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

    public String getImage() {
        return image;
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
     * Returns the stored list itself. It may be null after parsing, but it is empty, not null,
     * after the ten-argument constructor.
     */
    public List<Replay> getReplays() {
        return replays;
    }

    public Object getServiceId() {
        return serviceId;
    }

    /**
     * May be null for a parsed comment that had no statistics, but the ten-argument constructor
     * always sets it.
     */
    public Statistics_ getStatistics() {
        return statistics;
    }

    public String getTrusted() {
        return trusted;
    }

    public String getType() {
        return type;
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

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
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

    public void setImage(String image) {
        this.image = image;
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

    public void setReplays(List<Replay> replays) {
        this.replays = replays;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatistics(Statistics_ statistics) {
        this.statistics = statistics;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Used to build a comment locally rather than from JSON. The statistics are zeroed so they are
     * never null, and the reply list starts empty. The open_* flags and the location stay null.
     */
    public Comment(String id, String userId, String description, String parent, String type, String trusted, String dateAdded, String userName, String avatar, String image) {

        // serviceId, price, shared_post_id and commentIndex are not parameters either, so they
        // stay null, or 0 in the case of commentIndex.
        this.id = id;
        this.userId = userId;
        this.description = description;
        this.parent = parent;
        this.type = type;

        this.trusted = trusted;
        this.dateAdded = dateAdded;
        this.userName = userName;
        this.avatar = avatar;
        this.image = image;
        statistics = new Statistics_("0", "0", "0");
        // A new mutable ArrayList, so replays can be added straight away.
        replays = new ArrayList<>();
    }

    /**
     * Sets nineteen fields in declaration order but not type, trusted, image or commentIndex,
     * which keep null and 0. The statistics and replays passed in are stored as given, so either
     * may be null.
     */
    public Comment(String id, String userId, String description, String parent, Object serviceId, Object price, String isShare, Object lat, Object lon, Object postAddress, String openChat, String openMobile, String dateAdded, String avatar, String userName, Boolean likeComment, Boolean disLikeComment, Statistics_ statistics, List<Replay> replays) {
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

    /**
     * Gson calls this constructor, so the false defaults for the two like flags are in place
     * before the fields are set.
     */
    public Comment() {
    }
}
