/*
 * A single read-only text field. Compare data with equals to "add", so null or any other value
 * counts as no new reaction.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a like or dislike on a post, comment or reply. data is "add" when a reaction was added
 * (the owner is then notified); other values mean it was removed or changed.
 */
public class LikeDislikeComment {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
