/*
 * A read-only Gson model: fields are filled by reflection from the matching keys and exposed only
 * through getters, so the app never changes a returned comment. Every field is text, the ids
 * included.
 */
package co.ixdevia.itop.data.Remote.Models.AddComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The comment or reply just added, as returned under "data" by addComment. parent is the parent
 * comment id for a reply; type is "text", "image" or "voice", and image holds the uploaded file
 * name for the last two.
 */
public class CommentData {

    /**
     * Gson leaves any key missing from the reply as null, so each getter below may return null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("parent")
    @Expose
    private String parent;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("image")
    @Expose
    private String image;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getParent() {
        return parent;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }
}
