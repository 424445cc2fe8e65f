/*
 * Holds the counters of a comment or a post as Strings, exactly as read by Gson from the
 * "statistics" object. A key that is absent leaves its field null.
 */
package co.ixdevia.itop.ui.main.videos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Statistics implements Serializable{

    /**
     * Counts are Strings, so "12" must be parsed with Integer.parseInt to get 12. A null or
     * non-numeric value makes that call throw NumberFormatException.
     */
    @SerializedName("commentCount")
    @Expose
    private String commentCount;
    @SerializedName("disLike")
    @Expose
    private String disLike;
    @SerializedName("like")
    @Expose
    private String like;
    @SerializedName("top")
    @Expose
    private String top;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getDisLike() {
        return disLike;
    }

    public void setDisLike(String disLike) {
        this.disLike = disLike;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

}
