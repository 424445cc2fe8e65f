/*
 * A single read-only text field. Compare it with equals, since "add" and "delete" arrive as
 * strings.
 */
package co.ixdevia.itop.data.Remote.Models.FollowUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of follow, block and device-token calls. data is "add" when the relation was created and
 * "delete" when it was removed.
 */
public class FollowUser {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
