/*
 * Holds one feed post, filled by Gson from a JSON object: author, text, media, location, service
 * details, counters, and its list of comments from this package. A post that shares another one
 * carries it in a nested SharingPost, which can itself nest further. Field initializers supply
 * defaults for some absent keys: an empty image string, a trusted value of "false", and null for
 * price and comments. The photoComment Uri is not bound to JSON and lives only in memory.
 */
package co.ixdevia.itop.ui.main.videos.model;

import android.net.Uri;

import co.ixdevia.itop.data.Remote.Models.Posts.LastPromotionDataForPost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There is no constructor, so Gson calls the implicit no-arg one and the initializers below take
 * effect. A key that is missing keeps its initializer. An explicit JSON null overwrites any
 * reference-typed field with null.
 */
public class Datum implements Serializable {

    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Price is typed Object, so a numeric JSON price arrives as Double and a quoted one arrives as
     * String. Callers must check the runtime type before formatting it.
     */
    @SerializedName("price")
    @Expose
    private Object price = null;


    @SerializedName("conversation_id")
    @Expose
    private String conversationId;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The Boolean wrapper is null when the key is absent, so a direct unboxing condition on
     * getDisLikePost throws NullPointerException. The same holds for likePost and promotionPost.
     */
    @SerializedName("disLikePost")
    @Expose
    private Boolean disLikePost;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The empty-string default covers only a missing "image" key. An explicit "image": null still
     * sets null, so display code must handle both null and "".
     */
    @SerializedName("image")
    @Expose
    private String image = "";
    /**
     * This holds the text of the "shared_post_id" key, not a boolean, despite the field's name.
     */
    @SerializedName("shared_post_id")
    @Expose
    private String isShare;
    /**
     * Here the key is read as a single object. SharingPost reads the same key as a JSON array, so
     * each class accepts only its own shape, and the other shape makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("lastPromotionDataForPost")
    @Expose
    private LastPromotionDataForPost lastPromotionDataForPost;
    /**
     * Unlike in Comment, lat and lon are Strings here. Gson's String adapter also accepts a JSON
     * number and keeps its text, so 30.05 arrives as "30.05" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("likePost")
    @Expose
    private Boolean likePost;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("mobile")
    @Expose
    private String mobile;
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
    private String postAddress;
    /**
     * The JSON key "post_privacy" fills this field. The value is kept as the raw server string.
     */
    @SerializedName("post_privacy")
    @Expose
    private String privacy;
    @SerializedName("promotionPost")
    @Expose
    private Boolean promotionPost;
    /**
     * The ser_ fields hold the linked service's description, image and name, read from keys with
     * the same ser_ prefix.
     */
    @SerializedName("ser_description")
    @Expose
    private String serDescription;
    @SerializedName("ser_image")
    @Expose
    private String serImage;
    @SerializedName("ser_name")
    @Expose
    private String serName;
    @SerializedName("service_id")
    @Expose
    private Object serviceId;
    /**
     * This is the post being shared, when the server includes it. It is a SharingPost rather than
     * a Datum, so it carries that class's field set and types.
     */
    @SerializedName("sharingPost")
    @Expose
    private SharingPost sharingPost;
    @SerializedName("statistics")
    @Expose
    private Statistics statistics;
    /**
     * Being a primitive, topPost is false when the key is absent. Gson skips a JSON null for
     * primitive fields, so null also leaves it false.
     */
    @SerializedName("topPost")
    @Expose
    private boolean topPost;
    /**
     * Typed Object, so the runtime class is String, Double or a map depending on the JSON token.
     */
    @SerializedName("type")
    @Expose
    private Object type;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("video_name")
    @Expose
    private String videoName;
    /**
     * The "video_views" key fills this field as a String. A count such as 1200 must be parsed with
     * Integer.parseInt before use.
     */
    @SerializedName("video_views")
    @Expose
    private String views;
    /**
     * These are this package's Comment objects, each of which carries its own Reply list.
     * SharingPost instead uses the Comment class from the data.Remote package.
     */
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = null;
    /**
     * The flag is the string "false" when the key is absent, but a JSON null makes it null.
     * Comparing with "true".equals(getTrusted()) covers both cases.
     */
    @SerializedName("trusted")
    @Expose
    private String trusted = "false";
    /**
     * Has no annotation, so Gson never fills it from JSON; it is set only through setPhotoComment.
     * Uri is not Serializable, so the field is transient and is not carried when a Datum is
     * Java-serialized.
     */
    private transient Uri photoComment = null;
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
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

    public Boolean getDisLikePost() {
        return disLikePost;
    }

    public void setDisLikePost(Boolean disLikePost) {
        this.disLikePost = disLikePost;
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

    public LastPromotionDataForPost getLastPromotionDataForPost() {
        return lastPromotionDataForPost;
    }

    public void setLastPromotionDataForPost(LastPromotionDataForPost lastPromotionDataForPost) {
        this.lastPromotionDataForPost = lastPromotionDataForPost;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public Boolean getLikePost() {
        return likePost;
    }

    public void setLikePost(Boolean likePost) {
        this.likePost = likePost;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSerName(String serName) {
        this.serName = serName;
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

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public Boolean getPromotionPost() {
        return promotionPost;
    }

    public void setPromotionPost(Boolean promotionPost) {
        this.promotionPost = promotionPost;
    }

    public String getSerDescription() {
        return serDescription;
    }

    public void setSerDescription(String serDescription) {
        this.serDescription = serDescription;
    }

    public String getSerImage() {
        return serImage;
    }

    public void setSerImage(String serImage) {
        this.serImage = serImage;
    }

    public String getSerName() {
        return serName;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    public SharingPost getSharingPost() {
        return sharingPost;
    }

    public void setSharingPost(SharingPost sharingPost) {
        this.sharingPost = sharingPost;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public boolean isTopPost() {
        return topPost;
    }

    public void setTopPost(boolean topPost) {
        this.topPost = topPost;
    }

    public String getTrusted() {
        return trusted;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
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

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * The value is null after Gson parsing, since the field has no annotation. It is also null
     * after Java deserialization, because the transient field is skipped and no initializer runs
     * on that path.
     */
    public Uri getPhotoComment() {
        return photoComment;
    }

    public void setPhotoComment(Uri photoComment) {
        this.photoComment = photoComment;
    }
}
