/*
 * Gson fills the four counters from the JSON keys named in SerializedName, and the parcel code
 * copies them one by one, so a counter changed through a setter reaches the next screen with its
 * new value. All values stay strings both ways; nothing here parses or checks them.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counters of a post, each a whole number held as text; the feeds parse them, add or subtract one
 * and store the text back. Parcelable because Datum is passed between screens as a parcel, and
 * Serializable because a shared post inside a video-feed post travels as a Serializable.
 */
public class Statistics implements Parcelable, Serializable {

    @SerializedName("like")
    @Expose
    private String like;
    @SerializedName("disLike")
    @Expose
    private String disLike;
    @SerializedName("commentCount")
    @Expose
    private String commentCount;
    /**
     * How many members gave the post a top; the JSON key is "top", as in the video feed's counters.
     */
    @SerializedName("top")
    @Expose
    private String topPost;

    /**
     * Gson uses this no-argument constructor when it builds the object from a reply.
     */
    public Statistics() {
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getDisLike() {
        return disLike;
    }

    public String getLike() {
        return like;
    }

    public String getTopPost() {
        return topPost;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDisLike(String disLike) {
        this.disLike = disLike;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setTopPost(String topPost) {
        this.topPost = topPost;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    /**
     * The read order in Statistics(Parcel) must match this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.like);
        dest.writeString(this.disLike);
        dest.writeString(this.commentCount);
        dest.writeString(this.topPost);
    }

    /**
     * Reads like, disLike, commentCount and topPost in the order writeToParcel wrote them; a null
     * field was written as a null string and comes back as null.
     */
    protected Statistics(Parcel in) {
        this.like = in.readString();
        this.disLike = in.readString();
        this.commentCount = in.readString();
        this.topPost = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds a Statistics from a
     * parcel.
     */
    public static final Parcelable.Creator<Statistics> CREATOR = new Parcelable.Creator<Statistics>() {
        @Override
        public Statistics createFromParcel(Parcel source) {
            return new Statistics(source);
        }

        @Override
        public Statistics[] newArray(int size) {
            return new Statistics[size];
        }
    };
}
