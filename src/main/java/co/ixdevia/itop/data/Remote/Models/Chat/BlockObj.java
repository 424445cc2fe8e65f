/*
 * A read-only Gson model. Working out who blocked means comparing getUser_id with the current
 * user's id using equals, since both are text.
 */
package co.ixdevia.itop.data.Remote.Models.Chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of a conversation's blockedArray: user_id is the member who blocked. When it is the
 * current user, the current user blocked; otherwise the current user was blocked.
 */
public class BlockObj {

    @SerializedName("user_id")
    @Expose
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
