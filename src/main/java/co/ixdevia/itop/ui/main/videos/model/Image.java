/*
 * Gson model of one attachment, with a file name and a type string.
 */
package co.ixdevia.itop.ui.main.videos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An attachment of a video-feed post: name is the stored file name and type is "image", "video" or
 * "voice".
 */
public class Image {

    /**
     * The JSON key "image" is read into name.
     */
    @SerializedName("image")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
