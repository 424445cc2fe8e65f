/*
 * Gson binds a JSON reply's "data" object to a CommentData, and the getter and setter read or
 * replace that one reference.
 */
package co.ixdevia.itop.data.Remote.Models.AddComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddNewCommentModel {

    @SerializedName("data")
    @Expose
    private CommentData data;

    public CommentData getData() {
        return data;
    }

    public void setData(CommentData data) {
        this.data = data;
    }
}
