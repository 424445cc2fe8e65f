/*
 * Gson fills like and disLike from the same keys; with no accessors, the values never leave the
 * object.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Counters of the parallel comment model Comment_; nothing reads its fields.
 */
public class Statistics____ {

    @SerializedName("like")
    @Expose
    private String like;
    @SerializedName("disLike")
    @Expose
    private String disLike;
}
