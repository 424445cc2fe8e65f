/*
 * Three Gson-mapped text fields, with user_id mapped to userId and no accessors, so values enter
 * and leave only by reflection.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply of the parallel comment model Comment_; nothing reads its fields.
 */
public class Replay_ {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("description")
    @Expose
    private String description;
}
