/*
 * Gson fills data from the reply array. Because the order follows the request, a caller takes a
 * value by position, for example get(0) for the first setting asked for.
 */
package co.ixdevia.itop.data.Remote.Models.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getSomeSettingsInfo: one entry per requested setting, in the order asked for. An empty
 * list means there is nothing to show.
 */
public class InfoResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
