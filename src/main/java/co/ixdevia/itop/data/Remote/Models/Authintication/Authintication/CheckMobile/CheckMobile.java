/*
 * A single-field, read-only Gson reply. data is text, so callers compare it with equals against
 * "mobileNotExist", not by reference.
 */
package co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.CheckMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the phone check. data is the text "mobileNotExist" for a number that has no account;
 * any other text means the number is known and the password step follows.
 */
public class CheckMobile {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
