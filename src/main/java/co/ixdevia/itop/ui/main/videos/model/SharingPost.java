/*
 * Holds the post that a Datum shares, filled by Gson from the nested "sharingPost" object. Its
 * comments, images and statistics use the classes in the data.Remote.Models.Posts package rather
 * than this package's types. The class refers to itself through its own sharingPost field, so a
 * share of a share forms a chain that ends at the first null link. Serializable lets the chain go
 * through Java serialization together with the Datum that holds it.
 */
package co.ixdevia.itop.ui.main.videos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There is no constructor, so Gson's implicit no-arg construction applies the null initializers. A
 * JSON null overwrites any field here with null.
 */
public class SharingPost implements Serializable{

    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * The fully qualified name is needed because the simple name Comment would resolve to this
     * package's own Comment class. The two classes are separate types, so their lists cannot be
     * swapped.
     */
    @SerializedName("comments")
    @Expose
    private List<co.ixdevia.itop.data.Remote.Models.Posts.Comment> comments = null;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("disLikePost")
    @Expose
    private Boolean disLikePost;
    /**
     * Typed Object, so a numeric distance such as 2.5 arrives as Double 2.5, while a quoted one
     * arrives as String.
     */
    @SerializedName("distance")
    @Expose
    private Object distance;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key "attachments" fills the images field with objects of the data.Remote Image
     * class.
     */
    @SerializedName("attachments")
    @Expose
    private List<co.ixdevia.itop.data.Remote.Models.Posts.Image> images = null;
    /**
     * This holds the text of the "shared_post_id" key, not a boolean, despite the field's name.
     */
    @SerializedName("shared_post_id")
    @Expose
    private String isShare;
    /**
     * Here the key is read as a JSON array of untyped values, while Datum reads the same key as a
     * single object. Each class accepts only its own shape, and Gson throws JsonSyntaxException on
     * the other.
     */
    @SerializedName("lastPromotionDataForPost")
    @Expose
    private List<Object> lastPromotionDataForPost = null;
    /**
     * Typed Object, so the runtime class follows the JSON token. Numbers become Double and strings
     * stay String. The same applies to lon, postAddress, price and serviceId.
     */
    @SerializedName("lat")
    @Expose
    private Object lat;
    /**
     * The Boolean is null when the key is absent, so direct unboxing throws NullPointerException.
     * The same holds for disLikePost and promotionPost.
     */
    @SerializedName("likePost")
    @Expose
    private Boolean likePost;
    @SerializedName("lon")
    @Expose
    private Object lon;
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
    private Object postAddress;
    @SerializedName("price")
    @Expose
    private Object price;
    @SerializedName("promotionPost")
    @Expose
    private Boolean promotionPost;
    /**
     * The field keeps the JSON key's underscore name, so its accessors are getSer_name and
     * setSer_name, unlike Datum's getSerName.
     */
    @SerializedName("ser_name")
    @Expose
    private String ser_name;
    @SerializedName("service_id")
    @Expose
    private Object serviceId;
    /**
     * Gson parses any depth of nested "sharingPost" objects recursively. Code that walks the chain
     * should loop until getSharingPost returns null.
     */
    @SerializedName("sharingPost")
    @Expose
    private SharingPost sharingPost;
    /**
     * This is the data.Remote Statistics class, not this package's Statistics, even though the
     * simple names match.
     */
    @SerializedName("statistics")
    @Expose
    private co.ixdevia.itop.data.Remote.Models.Posts.Statistics statistics;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * This returns the stored list itself. It is null when the JSON had no "comments" key.
     */
    public List<co.ixdevia.itop.data.Remote.Models.Posts.Comment> getComments() {
        return comments;
    }

    public void setComments(List<co.ixdevia.itop.data.Remote.Models.Posts.Comment> comments) {
        this.comments = comments;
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

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This returns the stored list of attachments. It is null when the "attachments" key was
     * absent.
     */
    public List<co.ixdevia.itop.data.Remote.Models.Posts.Image> getImages() {
        return images;
    }

    public void setImages(List<co.ixdevia.itop.data.Remote.Models.Posts.Image> images) {
        this.images = images;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public List<Object> getLastPromotionDataForPost() {
        return lastPromotionDataForPost;
    }

    public void setLastPromotionDataForPost(List<Object> lastPromotionDataForPost) {
        this.lastPromotionDataForPost = lastPromotionDataForPost;
    }

    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public Boolean getLikePost() {
        return likePost;
    }

    public void setLikePost(Boolean likePost) {
        this.likePost = likePost;
    }

    public Object getLon() {
        return lon;
    }

    public void setLon(Object lon) {
        this.lon = lon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public Boolean getPromotionPost() {
        return promotionPost;
    }

    public void setPromotionPost(Boolean promotionPost) {
        this.promotionPost = promotionPost;
    }

    public String getSer_name() {
        return ser_name;
    }

    public void setSer_name(String ser_name) {
        this.ser_name = ser_name;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * This returns the next link in the chain of shared posts, or null when the chain ends here.
     */
    public SharingPost getSharingPost() {
        return sharingPost;
    }

    public void setSharingPost(SharingPost sharingPost) {
        this.sharingPost = sharingPost;
    }

    public co.ixdevia.itop.data.Remote.Models.Posts.Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(co.ixdevia.itop.data.Remote.Models.Posts.Statistics statistics) {
        this.statistics = statistics;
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
