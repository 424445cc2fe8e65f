/*
 * Gson model for the response to posting a comment: the "data" key maps to a Comment and the
 * "error" key maps to a message string. Either field stays null when its key is absent.
 */
package co.ixdevia.itop.data.Remote.Models.Posts.AddComment;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddComment {

    @SerializedName("data")
    @Expose
    private Comment data;
    @SerializedName("error")
    @Expose
    private String error;

    public AddComment() {
    }

    /**
     * Sets only data and leaves error null, so the object reads as a success-only response.
     */
    public AddComment(Comment data) {
        super();
        this.data = data;
    }

    public Comment getData() {
        return data;
    }

    public void setData(Comment data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
