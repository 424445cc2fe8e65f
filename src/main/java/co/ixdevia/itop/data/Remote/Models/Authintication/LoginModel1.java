/*
 * Has the same shape as ForgetPasswordModel and VerificationCodeModel, an "errors" string plus a
 * Boolean "data", with its third field bound to the key "code". Gson fills each field by key.
 */
package co.ixdevia.itop.data.Remote.Models.Authintication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel1 {

    @SerializedName("errors")
    @Expose
    private String errors;
    /**
     * Null when the reply omits data, which is distinct from false, so check it before unboxing.
     */
    @SerializedName("data")
    @Expose
    private Boolean data;
    @SerializedName("code")
    @Expose
    private String code;

    public LoginModel1() {
    }

    public String getCode() {
        return code;
    }

    public Boolean getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public LoginModel1(String errors, Boolean data, String code) {
        this.errors = errors;
        this.data = data;
        this.code = code;
    }
}
