/*
 * Gson model for one Replay entry, sharing many JSON keys with Datum and adding like flags, a
 * Statistics__ object, an optional image and a type string. It does not implement Parcelable,
 * unlike Datum, so it cannot be put into an Intent or Bundle as a Parcelable. Gson builds it
 * through the no-arg constructor, so the false defaults of likeComment and disLikeComment hold
 * only when those keys are missing from the JSON.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Replay {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Reads the key parent_id, whereas Datum reads parent for its field of the same name.
     */
    @SerializedName("parent_id")
    @Expose
    private String parent;
    /**
     * serviceId, price, lat, lon and postAddress are typed Object. Gson gives a Double for a JSON
     * number, a String for a string and null for null, so callers must check the type before
     * casting.
     */
    @SerializedName("service_id")
    @Expose
    private Object serviceId;
    @SerializedName("price")
    @Expose
    private Object price;
    @SerializedName("shared_post_id")
    @Expose
    private String isShare;
    @SerializedName("lat")
    @Expose
    private Object lat;
    @SerializedName("lon")
    @Expose
    private Object lon;
    @SerializedName("post_address")
    @Expose
    private Object postAddress;
    @SerializedName("open_chat")
    @Expose
    private String openChat;
    @SerializedName("open_mobile")
    @Expose
    private String openMobile;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("user_name")
    @Expose
    private String userName;
    /**
     * Starts false, but an explicit JSON null, or a null passed to the setter or to the long
     * constructor, makes it null, so getLikeComment can still return null.
     */
    @SerializedName("likeComment")
    @Expose
    private Boolean likeComment = false;
    @SerializedName("disLikeComment")
    @Expose
    private Boolean disLikeComment = false;
    @SerializedName("trusted")
    @Expose
    private String trusted;
    @SerializedName("statistics")
    @Expose
    private Statistics__ statistics = null;
    /**
     * The element type is Object, so each element is Gson's generic form for its JSON kind, such
     * as a map for an object. The list stays null when the key is absent.
     */
    @SerializedName("replays")
    @Expose
    private List<Object> replays = null;

    /**
     * Stays null unless the JSON carries an image value; the long constructor never sets it.
     */
    @SerializedName("image")
    @Expose
    private String image = null;



    /**
     * Kept as the raw string from the JSON; nothing in this class interprets it.
     */
    @SerializedName("type")
    @Expose
    private String type;



    public String getAvatar() {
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

    public List<Object> getReplays() {
        return replays;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public Statistics__ getStatistics() {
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

    public void setReplays(List<Object> replays) {
        this.replays = replays;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatistics(Statistics__ statistics) {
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
     * Assigns each argument to its field. image, type and trusted have no parameter, so all three
     * stay null. Passing null for likeComment or disLikeComment replaces their false defaults with
     * null.
     */
    public Replay(String id, String userId, String description, String parent, Object serviceId, Object price, String isShare, Object lat, Object lon, Object postAddress, String openChat, String openMobile, String dateAdded, String avatar, String userName, Boolean likeComment, Boolean disLikeComment, Statistics__ statistics, List<Object> replays) {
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
     * Gson uses this constructor before filling fields from the JSON; fields whose keys are absent
     * keep their declaration values.
     */
    public Replay() {
    }




}
