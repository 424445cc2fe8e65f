/*
 * Holds one comment on a post, filled by Gson from a JSON object, with each field bound to its
 * JSON key through @SerializedName. Counters come in as a Statistics object from this package, and
 * replies come in as a typed list of Reply objects, so one Comment carries a two-level thread.
 * Several fields are typed Object, so their runtime class depends on the JSON token Gson reads.
 * Serializable lets a whole comment, with its replies and statistics, go through Java
 * serialization.
 */
package co.ixdevia.itop.ui.main.videos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There is no constructor, so Gson uses the implicit no-arg one, which runs the field
 * initializers. A key missing from the JSON therefore keeps the initializer value, while an
 * explicit JSON null overwrites the field with null.
 */
public class Comment implements Serializable {

    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("type")
    @Expose
    private String commentType;
    /**
     * The date is kept as the raw server string. Nothing in this class parses it, so any
     * formatting or comparison is the caller's job.
     */
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("disLikeComment")
    @Expose
    private Boolean disLikeComment;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The field starts as null and stays null when the "image" key is absent. A comment without a
     * picture therefore reads as null, not as an empty string.
     */
    @SerializedName("image")
    @Expose
    private String image = null;
    /**
     * This holds the text of the "shared_post_id" key, not a boolean, despite the field's name.
     */
    @SerializedName("shared_post_id")
    @Expose
    private String isShare;
    /**
     * Because the type is Object, Gson stores a JSON string as String, a JSON number as Double,
     * and a JSON object as a map. For example, 30.5 arrives as Double 30.5 and "30.5" arrives as a
     * String, so callers should check with instanceof before converting. The same applies to lon,
     * postAddress, price and serviceId.
     */
    @SerializedName("lat")
    @Expose
    private Object lat;
    @SerializedName("likeComment")
    @Expose
    private Boolean likeComment;@SerializedName("lon")
    @Expose
    private Object lon;
    @SerializedName("open_chat")
    @Expose
    private String openChat;
    @SerializedName("open_mobile")
    @Expose
    private String openMobile;
    @SerializedName("parent")
    @Expose
    private String parent;
    @SerializedName("post_address")
    @Expose
    private Object postAddress;
    @SerializedName("price")
    @Expose
    private Object price;
    @SerializedName("service_id")
    @Expose
    private Object serviceId;
    @SerializedName("statistics")
    @Expose
    private Statistics statistics;
    @SerializedName("trusted")
    @Expose
    private String trusted;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    /**
     * The JSON key "replays" maps to the field replys. Gson reads the Reply element type from the
     * generic declaration, so every element is a typed Reply. With no such key, the field stays
     * null rather than becoming an empty list.
     */
    @SerializedName("replays")
    @Expose
    private List<Reply> replys = null;


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getDisLikeComment() {
        return disLikeComment;
    }

    public void setDisLikeComment(Boolean disLikeComment) {
        this.disLikeComment = disLikeComment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public Boolean getLikeComment() {
        return likeComment;
    }

    public void setLikeComment(Boolean likeComment) {
        this.likeComment = likeComment;
    }

    public Object getLon() {
        return lon;
    }

    public void setLon(Object lon) {
        this.lon = lon;
    }

    public String getOpenChat() {
        return openChat;
    }

    public void setOpenChat(String openChat) {
        this.openChat = openChat;
    }

    public String getOpenMobile() {
        return openMobile;
    }

    public void setOpenMobile(String openMobile) {
        this.openMobile = openMobile;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public Object getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(Object postAddress) {
        this.postAddress = postAddress;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    /**
     * This returns the stored list itself, so adding to or removing from it changes this comment's
     * replies.
     */
    public List<Reply> getReplys() {
        return replys;
    }

    public void setReplys(List<Reply> replys) {
        this.replys = replys;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public String getTrusted() {
        return trusted;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
