/*
 * A read-only Gson model of three text fields. To load the logo, append image to the payment_ways
 * folder path; for example, that path plus "card.png" ends in payment_ways/card.png.
 */
package co.ixdevia.itop.data.Remote.Models.PaymentWays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment way; image is a file name under the payment_ways uploads folder.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
