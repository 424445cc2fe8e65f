/*
 * Gson fills an "error" string and a "data" object typed as the Data class of this same package,
 * which is why no import is needed.
 */
package co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SendVerificationCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationCode {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("data")
    @Expose
    private Data data;

    public VerificationCode() {
    }

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Sets only data, so error stays null.
     */
    public VerificationCode(Data data) {
        this.data = data;
    }


}
