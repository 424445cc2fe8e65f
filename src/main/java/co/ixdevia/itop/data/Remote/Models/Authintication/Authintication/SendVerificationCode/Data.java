/*
 * A read-only Gson model. code is text, so compare it with equals against strings such as "1901"
 * rather than parsing it to a number.
 */
package co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SendVerificationCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a forgot-password reply; code is a status code kept as text ("1901",
 * "1905", ...).
 */
public class Data {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
