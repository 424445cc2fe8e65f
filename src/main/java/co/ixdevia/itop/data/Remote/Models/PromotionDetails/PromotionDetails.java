/*
 * Gson maps the data object onto a single Data; getData returns it, or null when the reply has no
 * data key.
 */
package co.ixdevia.itop.data.Remote.Models.PromotionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getPromotionDetails and cancelPromotion: one promotion under data.
 */
public class PromotionDetails {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
