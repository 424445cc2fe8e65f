/*
 * A read-only Gson reply. getData returns the list Gson built, so a change to one of its entries,
 * such as setFollowHim, is seen by every holder of the response.
 */
package co.ixdevia.itop.data.Remote.Models.Contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of checkContactsUser: the contacts that were sent, each marked with whether the number
 * belongs to a member. data stays null when the key is absent.
 */
public class ContactsResponse {

    @SerializedName("data")
    @Expose
    private List<ContactModel> data = null;

    public List<ContactModel> getData() {
        return data;
    }
}
