/*
 * uri and type are fixed at construction, while loaded and name are the only state that changes
 * afterwards, through their setters; a screen creates one per picked file and updates it as the
 * upload ends.
 */
package co.ixdevia.itop.data.models;

import android.net.Uri;

/**
 * One item picked for a post: an image, a video or a voice clip. loaded turns true once the file
 * is uploaded, and name then holds the name the server gave it.
 */
public class ImageModel {

    private Uri uri;
    private boolean loaded;
    private String type;
    private String name;

    /**
     * A new item that is not uploaded yet.
     */
    public ImageModel(Uri uri, String type) {
        this.uri = uri;
        this.type = type;
    }

    /**
     * Builds an item in any state, for example one already uploaded, with loaded true and the
     * server's name set.
     */
    public ImageModel(Uri uri, boolean loaded, String type, String name) {
        this.uri = uri;
        this.loaded = loaded;
        this.type = type;
        this.name = name;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
