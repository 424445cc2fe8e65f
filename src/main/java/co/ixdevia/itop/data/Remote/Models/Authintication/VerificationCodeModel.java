/*
 * Gson maps a reply into an "errors" string, a Boolean "data" flag and an "account" string.
 * Getters and setters pass values through unchanged, and the full constructor sets all three.
 */
package co.ixdevia.itop.data.Remote.Models.Authintication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationCodeModel {

    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private Boolean data;
    @SerializedName("account")
    @Expose
    private String account;

    /**
     * Gson uses this no-argument constructor, then sets each field whose key appears in the JSON,
     * leaving the rest null.
     */
    public VerificationCodeModel() {
    }

    public String getAccount() {
        return account;
    }

    public Boolean getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public VerificationCodeModel(String errors, Boolean data, String account) {
        this.errors = errors;
        this.data = data;
        this.account = account;
    }
}
