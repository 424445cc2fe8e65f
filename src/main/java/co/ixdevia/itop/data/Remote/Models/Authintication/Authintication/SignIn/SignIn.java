/*
 * A read-only Gson reply with no setters. The two fields are mapped independently, so check data
 * for null before reading the user, and only then read error for the reason.
 */
package co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login and of addEditUser (register and profile edit). data is the signed-in user, or
 * null on failure, in which case error names the reason (for example "mobileExist" or
 * "nameExist").
 */
public class SignIn {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("error")
    @Expose
    private String error;

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
