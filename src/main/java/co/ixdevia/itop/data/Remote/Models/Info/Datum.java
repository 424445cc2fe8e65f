/*
 * A read-only Gson entry holding one setting as text. Any conversion to a number is left to the
 * reader.
 */
package co.ixdevia.itop.data.Remote.Models.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One setting value of an InfoResponse.
 */
public class Datum {

    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
