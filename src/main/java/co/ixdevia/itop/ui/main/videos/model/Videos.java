/*
 * Gson wrapper of one feed page, holding the list of Datum under the JSON key "data".
 */
package co.ixdevia.itop.ui.main.videos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getVideosListByParams: one page of the video feed. data stays null when the key is
 * absent.
 */
public class Videos {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
