/*
 * Holds one post as Gson reads it from the server's JSON, along with two fields that have no JSON
 * mapping: photoComment and initialComment. It also carries part of that data between Android
 * components as a Parcelable. Gson builds it through the no-arg constructor, so declaration values
 * such as those of pin, trusted and the empty comments list stay only when their JSON key is
 * absent. The parcel is read back by position, not by name, so writeToParcel and the Parcel
 * constructor must keep the same field order. Comment edits go through addComment and
 * replaceComment, which change the same list object that getComments hands out.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Datum implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("pin")
    @Expose
    private String pin = "";
    @SerializedName("parent")
    @Expose
    private String parent;
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Holds the raw shared_post_id value; getIsShare returns it unchanged and nothing here turns
     * it into a boolean.
     */
    @SerializedName("shared_post_id")
    @Expose
    private String isShare;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("post_address")
    @Expose
    private String postAddress;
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
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("likePost")
    @Expose
    private Boolean likePost;
    @SerializedName("disLikePost")
    @Expose
    private Boolean disLikePost;
    @SerializedName("promotionPost")
    @Expose
    private Boolean promotionPost;
    @SerializedName("ser_name")
    @Expose
    private String ser_name;
    @SerializedName("statistics")
    @Expose
    private Statistics statistics;
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = new ArrayList<>();
    /**
     * Starts null, not empty, so callers must null-check getImages when the JSON has no
     * attachments key or gives null.
     */
    @SerializedName("attachments")
    @Expose
    private List<Image> images = null;
    @SerializedName("sharingPost")
    @Expose
    private SharingPost sharingPost;
    @SerializedName("lastPromotionDataForPost")
    @Expose
    private LastPromotionDataForPost lastPromotionDataForPost;
    @SerializedName("post_privacy")
    @Expose
    private String privacy;
    /**
     * Typed Object, so Gson stores whatever JSON kind arrives: a number becomes a Double, a string
     * a String and an object a map. Callers must check the type before casting.
     */
    @SerializedName("distance")
    @Expose
    private Object distance;
    /**
     * A string flag, not a Boolean. It reads "false" until JSON or setTrusted replaces it, and
     * isTrusted returns the string as it is.
     */
    @SerializedName("trusted")
    @Expose
    private String trusted = "false";
    @SerializedName("topPost")
    @Expose
    private Boolean topPost;

    @SerializedName("date_publish")
    @Expose
    private String datePublish;



    private Uri photoComment = null;

    private String initialComment = "";


    public Datum() {
    }

    /**
     * Appends to the same list object getComments returns, so any holder of that list sees the new
     * comment. It needs comments to be non-null, which is not the case after setComments(null) or
     * a JSON comments value of null.
     */
    public void addComment(Comment comment) {
        comments.add(comment);
    }

    public String getAvatar() {
        return avatar;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDatePublish() {
        return datePublish;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getDisLikePost() {
        return disLikePost;
    }

    public Object getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getInitialComment() {
        return initialComment;
    }

    public String getIsShare() {
        return isShare;
    }

    public LastPromotionDataForPost getLastPromotionDataForPost() {
        return lastPromotionDataForPost;
    }

    public String getLat() {
        return lat;
    }

    public Boolean getLikePost() {
        return likePost;
    }

    public String getLon() {
        return lon;
    }

    public String getMobile() {
        return mobile;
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

    public Uri getPhotoComment() {
        return photoComment;
    }

    public String getPin() {
        return pin;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public String getPrice() {
        return price;
    }

    public String getPrivacy() {
        return privacy;
    }

    public Boolean getPromotionPost() {
        return promotionPost;
    }

    public String getSer_name() {
        return ser_name;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public SharingPost getSharingPost() {
        return sharingPost;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public Boolean getTopPost() {
        return topPost;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String isTrusted() {
        return trusted;
    }

    /**
     * Empties the shared list in place and then adds the one comment, so afterwards the list holds
     * exactly that comment. Lists obtained earlier from getComments see the change too.
     */
    public void replaceComment(Comment comment) {
        comments.clear();
        comments.add(comment);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stores the caller's list itself, so later addComment and replaceComment calls change the
     * caller's list as well.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDatePublish(String datePublish) {
        this.datePublish = datePublish;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisLikePost(Boolean disLikePost) {
        this.disLikePost = disLikePost;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setInitialComment(String initialComment) {
        this.initialComment = initialComment;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setLastPromotionDataForPost(LastPromotionDataForPost lastPromotionDataForPost) {
        this.lastPromotionDataForPost = lastPromotionDataForPost;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLikePost(Boolean likePost) {
        this.likePost = likePost;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setPhotoComment(Uri photoComment) {
        this.photoComment = photoComment;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setPromotionPost(Boolean promotionPost) {
        this.promotionPost = promotionPost;
    }

    public void setSer_name(String ser_name) {
        this.ser_name = ser_name;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSharingPost(SharingPost sharingPost) {
        this.sharingPost = sharingPost;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public void setTopPost(Boolean topPost) {
        this.topPost = topPost;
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

    @Override
    public int describeContents() {
        // 0 tells Android that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Datum(Parcel) reads the same fields in the same
        // order, so adding, removing or reordering a write needs the matching change there, or
        // every later field is read from the wrong position. Only these fields travel; lat, lon,
        // postAddress, pin, datePublish, distance, comments, lastPromotionDataForPost,
        // photoComment and initialComment are not written.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.description);
        dest.writeString(this.parent);
        dest.writeString(this.isShare);
        dest.writeString(this.openChat);
        dest.writeString(this.openMobile);
        dest.writeString(this.dateAdded);
        dest.writeString(this.avatar);
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        // Nullable booleans: 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (this.likePost == null ? 0 : this.likePost ? 1 : 2));
        dest.writeByte((byte) (this.disLikePost == null ? 0 : this.disLikePost ? 1 : 2));
        // writeTypedList marks a null list distinctly, so images == null comes back as null rather
        // than as an empty list. Each Image is written through its own writeToParcel.
        dest.writeTypedList(this.images);
        dest.writeByte((byte) (this.promotionPost == null ? 0 : this.promotionPost ? 1 : 2));
        dest.writeString(this.ser_name);
        dest.writeString(this.price);
        dest.writeString(this.serviceId);
        dest.writeString(this.trusted);
        // writeParcelable writes the nested object's class name and then its fields; a null
        // statistics or sharingPost is written as null and reads back as null.
        dest.writeParcelable(this.statistics, flags);
        dest.writeParcelable(this.sharingPost, flags);
        dest.writeString(this.privacy);
        // topPost is written as an int rather than with the 0/1/2 byte scheme, so null and false
        // both become 0, and a null topPost reads back as false.
        if (topPost != null && topPost)
            dest.writeInt(1);
        else dest.writeInt(0);
    }

    /**
     * Sets each listed field directly. Fields without a parameter, such as pin, trusted, privacy
     * and promotionPost, keep their declaration values. topPost arrives as a primitive, so it is
     * never null after this constructor.
     */
    public Datum(String id, String userId, String description, String parent, String serviceId, String price, String isShare, String lat, String lon, String postAddress, String openChat, String openMobile, String dateAdded, String avatar, String userName, String mobile, Object distance, Boolean likePost, Boolean disLikePost, Statistics statistics, List<Comment> comments, List<Image> images, SharingPost sharingPost, LastPromotionDataForPost lastPromotionDataForPost,String priceAlt,boolean topPost) {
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
        this.mobile = mobile;
        this.distance = distance;
        this.likePost = likePost;
        this.disLikePost = disLikePost;
        this.statistics = statistics;
        this.comments = comments;
        this.images = images;
        this.sharingPost = sharingPost;
        this.lastPromotionDataForPost = lastPromotionDataForPost;
        this.price =priceAlt;
        this.topPost =topPost;
    }

    /**
     * Must mirror writeToParcel field for field. Field initializers run before these reads, so
     * fields that are not read end up at their declaration values; for example, comments becomes a
     * new empty list.
     */
    public Datum(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.description = in.readString();
        this.parent = in.readString();
        this.isShare = in.readString();
        this.openChat = in.readString();
        this.openMobile = in.readString();
        this.dateAdded = in.readString();
        this.avatar = in.readString();
        this.userName = in.readString();
        this.mobile = in.readString();
        byte tmpLikePost = in.readByte();
        // Decodes the byte scheme from writeToParcel. For example, a byte of 2 is not 0, and 2 ==
        // 1 is false, so likePost becomes Boolean.FALSE; a byte of 0 gives null.
        this.likePost = tmpLikePost == 0 ? null : tmpLikePost == 1;
        byte tmpDisLikePost = in.readByte();
        this.disLikePost = tmpDisLikePost == 0 ? null : tmpDisLikePost == 1;
        // Returns null when the list was written as null; otherwise it returns a new ArrayList of
        // Images built through Image.CREATOR.
        this.images = in.createTypedArrayList(Image.CREATOR);
        byte tmpPromotionPost = in.readByte();
        this.promotionPost = tmpPromotionPost == 0 ? null : tmpPromotionPost == 1;
        this.ser_name = in.readString();
        this.price = in.readString();
        this.serviceId = in.readString();
        this.trusted = in.readString();
        // The class loader lets the parcel load the nested class from the name that
        // writeParcelable recorded.
        this.statistics = in.readParcelable(Statistics.class.getClassLoader());
        this.sharingPost = in.readParcelable(SharingPost.class.getClassLoader());
        this.privacy = in.readString();
        if (in.readInt() == 1)
            this.topPost = true;
        else this.topPost = false;
    }

    /**
     * Android finds this static field by name to rebuild Datum objects from a parcel, for example
     * when one is read from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<Datum> CREATOR = new Parcelable.Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel source) {
            return new Datum(source);
        }

        @Override
        public Datum[] newArray(int size) {
            // Only allocates the array; every slot stays null until filled.
            return new Datum[size];
        }
    };
}
