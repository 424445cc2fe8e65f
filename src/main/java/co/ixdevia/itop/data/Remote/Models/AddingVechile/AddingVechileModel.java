/*
 * Holds a four-field JSON reply bound by key through Gson: a "success" string, a Boolean "data"
 * flag, an "img" string and an "errors" string. Gson uses the no-argument constructor, and the
 * two-argument constructor lets code build a result directly.
 */
package co.ixdevia.itop.data.Remote.Models.AddingVechile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddingVechileModel {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * This is a boxed Boolean, so it is null when the key is absent, and unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("data")
    @Expose
    private Boolean data;
    @SerializedName("img")
    @Expose
    private String img;@SerializedName("errors")
    @Expose
    private String errors;

    public AddingVechileModel() {
    }

    public Boolean getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public String getImg() {
        return img;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Sets only errors and data, so success and img remain null.
     */
    public AddingVechileModel(String errors, Boolean data) {
        this.errors = errors;
        this.data = data;
    }
}
