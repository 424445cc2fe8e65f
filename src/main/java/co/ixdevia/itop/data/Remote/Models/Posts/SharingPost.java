/*
 * Carries a shared post's author, text, privacy, service details and attachments; Gson fills it
 * and callers read it through getters only. The Parcel path writes twelve strings and then the
 * attachment list, and the Parcel constructor reads them back in the same order through CREATOR.
 * With no setters, rebuilding from a Parcel is the only way to fill one outside Gson.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The original post inside a share (the "sharingPost" key of a post). Parcelable because Datum
 * writes it into its parcel. service_id, price and post_address are null on a post that offers no
 * service; trusted is text ("true"/"false").
 */
public class SharingPost implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Compare with "true".equals(trusted), which also gives false when the key was missing and the
     * field is null.
     */
    @SerializedName("trusted")
    @Expose
    private String trusted;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("post_privacy")
    @Expose
    private String privacy;
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("ser_name")
    @Expose
    private String serName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("post_address")
    @Expose
    private String postAddress;
    /**
     * Filled from the "attachments" key, as in Datum.
     */
    @SerializedName("attachments")
    @Expose
    private List<Image> images = null;

    /**
     * The no-argument constructor Gson uses. Every field stays null until Gson fills it.
     */
    public SharingPost() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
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

    public String getSerName() {
        return serName;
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

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The read order in SharingPost(Parcel) must match this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All twelve leading writes are strings, so a field written out of place fails silently
        // and lands in the wrong field. For example, swapping price and postAddress here alone
        // would show the address as the price.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeString(this.trusted);
        dest.writeString(this.dateAdded);
        dest.writeString(this.description);
        dest.writeString(this.privacy);
        dest.writeString(this.serviceId);
        dest.writeString(this.serName);
        dest.writeString(this.price);
        dest.writeString(this.postAddress);
        // writeTypedList writes the list length, or -1 for a null list, and then each Image
        // through its own writeToParcel. createTypedArrayList reads that back, so a null images
        // stays null after the round trip.
        dest.writeTypedList(this.images);
    }

    /**
     * Protected, so rebuilding from a Parcel goes through CREATOR. Each read must match
     * writeToParcel field for field.
     */
    protected SharingPost(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.trusted = in.readString();
        this.dateAdded = in.readString();
        this.description = in.readString();
        this.privacy = in.readString();
        this.serviceId = in.readString();
        this.serName = in.readString();
        this.price = in.readString();
        this.postAddress = in.readString();
        // Needs Image.CREATOR to rebuild each attachment. This read comes last because the list
        // was written last.
        this.images = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Parcelable.Creator<SharingPost> CREATOR = new Parcelable.Creator<SharingPost>() {
        @Override
        public SharingPost createFromParcel(Parcel source) {
            return new SharingPost(source);
        }

        @Override
        public SharingPost[] newArray(int size) {
            return new SharingPost[size];
        }
    };
}
