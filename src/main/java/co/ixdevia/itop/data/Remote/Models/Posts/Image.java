/*
 * Holds one attachment as three text fields and offers two ways to flatten it: the Parcel path,
 * made of writeToParcel, the Parcel constructor and CREATOR, and Java serialization of the same
 * fields. The public no-argument constructor lets Gson and callers build it empty. The setters let
 * an entry be filled or changed in place.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An attachment of a post or of a shared post: image is the stored file name, type is "image",
 * "video" or "voice", and views counts the plays of a video as text. Parcelable because
 * attachment lists go to the image viewer in a Bundle and travel inside Datum, and Serializable
 * because a shared post inside a video-feed post travels as a Serializable.
 */
public class Image implements Parcelable, Serializable {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * views is text, so a count such as "12" must be parsed before any arithmetic.
     */
    @SerializedName("views")
    @Expose
    private String views;

    public Image() {
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getViews() {
        return views;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViews(String views) {
        this.views = views;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    /**
     * The read order in Image(Parcel) must match this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeString(this.views);
    }

    /**
     * Each readString takes the next value written, so reading out of order shifts fields
     * silently. For example, reading views before type would put "video" into views.
     */
    protected Image(Parcel in) {
        this.image = in.readString();
        this.type = in.readString();
        this.views = in.readString();
    }

    /**
     * Used by Datum and SharingPost to read their attachment lists back, and by the image viewer
     * to read the list it is given.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            // The array starts full of nulls; the platform fills each slot through
            // createFromParcel.
            return new Image[size];
        }
    };
}
