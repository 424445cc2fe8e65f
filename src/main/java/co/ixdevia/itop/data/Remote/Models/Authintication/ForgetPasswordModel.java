/*
 * Gson binds a reply with an "errors" string, a Boolean "data" flag and a "newPassword" string.
 * The three-argument constructor sets all three for code that builds one directly, and the
 * accessors pass values through unchanged.
 */
package co.ixdevia.itop.data.Remote.Models.Authintication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordModel {

    @SerializedName("errors")
    @Expose
    private String errors;
    /**
     * This is boxed, so it is null when absent; Boolean.TRUE.equals(data) tests it without risking
     * a NullPointerException from unboxing.
     */
    @SerializedName("data")
    @Expose
    private Boolean data;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;

    public ForgetPasswordModel() {
    }

    public Boolean getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public ForgetPasswordModel(String errors, Boolean data, String newPassword) {
        this.errors = errors;
        this.data = data;
        this.newPassword = newPassword;
    }
}
