/*
 * Gson copies the five keys of each found member into string fields, and the getters return them
 * unparsed, so a missing key reaches the caller as null.
 */
package co.ixdevia.itop.data.Remote.Models.SearchPeople;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member found by a people search. trusted is text ("true"/"false") and distance is a number
 * held as text, parsed by the list before display.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * A missing key leaves null, which matches neither "true" nor "false" when compared as text.
     */
    @SerializedName("trusted")
    @Expose
    private String trusted;
    @SerializedName("distance")
    @Expose
    private String distance;

    public String getAvatar() {
        return avatar;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getTrusted() {
        return trusted;
    }

    public String getUserName() {
        return userName;
    }
}
