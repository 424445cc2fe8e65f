/*
 * Gson maps a reply's "data" array into a list of suggested-users SuggestionsList items. The
 * getter and setter hand out and replace the list reference itself.
 */
package co.ixdevia.itop.data.Remote.Models.AllUserSuggestion;

import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.SuggestionsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllUserResponse {

    @SerializedName("data")
    @Expose
    private List<SuggestionsList> data ;

    public List<SuggestionsList> getData() {
        return data;
    }

    public void setData(List<SuggestionsList> data) {
        this.data = data;
    }
}
