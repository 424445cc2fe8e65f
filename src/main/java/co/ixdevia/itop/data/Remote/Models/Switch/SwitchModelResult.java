/*
 * Gson copies the success key into text; getSuccess returns it unchanged, and a reply without the
 * key gives null.
 */
package co.ixdevia.itop.data.Remote.Models.Switch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of toggleTypeChange. success is text, "true" when the setting was changed, so compare it
 * as a string.
 */
public class SwitchModelResult {

    @SerializedName("success")
    @Expose
    private String success;

    public String getSuccess() {
        return success;
    }
}
