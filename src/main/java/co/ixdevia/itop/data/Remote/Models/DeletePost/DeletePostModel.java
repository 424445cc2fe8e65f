/*
 * Reads a delete-post result as two nullable Boolean flags, success and error, which stay null
 * when the server omits them.
 */
package co.ixdevia.itop.data.Remote.Models.DeletePost;

import com.google.gson.annotations.SerializedName;

public class DeletePostModel {

    public DeletePostModel() {
    }

    @SerializedName("success")
    public Boolean success;

    public Boolean getError() {
        return error;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @SerializedName("error")
    public Boolean error;
}
