/*
 * Gson copies the success key into a string, and getSuccess returns it unchanged, so a reply
 * without that key yields null rather than an empty text.
 */
package co.ixdevia.itop.data.Remote.Models.RepresentativeCars.DeleteRepresentativeCar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain result reply whose success field is text; contact_us answers
 * "contactUsSuccessfullyMessage" when the message was stored.
 */
public class Result {

    @SerializedName("success")
    @Expose
    private String success;

    public String getSuccess() {
        return success;
    }
}
