/*
 * Gson fills like and disLike from the keys of the same names, using the default constructor Java
 * supplies since none is declared; the getters and setters read and replace the text unchanged.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counters of a reply, each a whole number held as text. Serializable because the video feed
 * passes its posts, with their comments and replies, between screens.
 */
public class Statistics__ implements Serializable {

    @SerializedName("like")
    @Expose
    private String like;
    @SerializedName("disLike")
    @Expose
    private String disLike;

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
}
