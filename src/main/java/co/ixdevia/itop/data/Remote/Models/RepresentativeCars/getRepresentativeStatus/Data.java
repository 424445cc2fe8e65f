/*
 * Gson copies the status key as text into the only field, which has no accessor.
 */
package co.ixdevia.itop.data.Remote.Models.RepresentativeCars.getRepresentativeStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of the older status reply (GetRepresentativeStatus); nothing reads its fields.
 */
public class Data {

    @SerializedName("status")
    @Expose
    private String status;
}
