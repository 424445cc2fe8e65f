/*
 * Gson builds one Datum per service in the data array, each carrying its own users, and getData
 * returns that list without copying.
 */
package co.ixdevia.itop.data.Remote.Models.SuggestedUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getSuggestionsList: services, each with the users suggested for it. data stays null
 * when the key is absent.
 */
public class SuggestedUsersModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
