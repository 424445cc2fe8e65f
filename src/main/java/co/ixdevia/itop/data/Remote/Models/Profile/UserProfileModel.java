/*
 * Gson maps the top-level keys data and error onto the two fields; only data has a getter, so
 * error is kept but never returned.
 */
package co.ixdevia.itop.data.Remote.Models.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getProfileInfoById: the profile under data, null when the user is unknown, with an
 * optional error text.
 */
public class UserProfileModel {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("error")
    @Expose
    private String error;

    public Data getData() {
        return data;
    }
}
