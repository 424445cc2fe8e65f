/*
 * Gson fills the three counters through the no-argument constructor, using the keys named in
 * SerializedName, while the three-argument constructor lets a screen build counters itself; only
 * like and disLike have accessors.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Counters of a comment, each a whole number held as text; the comment lists parse them, add or
 * subtract one and store the text back.
 */
public class Statistics_ {

    @SerializedName("like")
    @Expose
    private String like;
    @SerializedName("disLike")
    @Expose
    private String disLike;
    @SerializedName("commentCount")
    @Expose
    private String commentCount;

    public Statistics_() {
    }

    public String getDisLike() {
        return disLike;
    }

    public String getLike() {
        return like;
    }

    public void setDisLike(String disLike) {
        this.disLike = disLike;
    }

    public void setLike(String like) {
        this.like = like;
    }

    /**
     * Counters of a comment created on the device, before the server has counted anything.
     */
    public Statistics_(String like, String disLike, String commentCount) {
        // The arguments are stored as given, without parsing, so any text the caller passes
        // becomes the counter.
        this.like = like;
        this.disLike = disLike;
        this.commentCount = commentCount;
    }
}
