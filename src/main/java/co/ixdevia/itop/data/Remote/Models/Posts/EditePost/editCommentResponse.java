/*
 * A Gson reply with three text fields, of which only description has a getter. The caller checks
 * it for null to learn whether the edit was saved, and reads the new text from it.
 */
package co.ixdevia.itop.data.Remote.Models.Posts.EditePost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of editComment: the edited comment. A non-null description means the edit was saved.
 */
public class editCommentResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }
}
