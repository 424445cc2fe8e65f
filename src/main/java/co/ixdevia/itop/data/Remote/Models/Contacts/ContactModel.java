/*
 * One class serves both directions. The setters fill the outgoing keys, while Gson fills the reply
 * keys, which have getters only. followHim is the one reply field the app can also change locally.
 */
package co.ixdevia.itop.data.Remote.Models.Contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An address-book contact. The app fills id, name and mobileNumber and sends the list as JSON with
 * these same keys; the server answers with user_exist, and for members user_id, user_name and
 * followHim.
 */
public class ContactModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * A primitive boolean, so a reply without this key reads as false, the same as a non-member.
     */
    @SerializedName("user_exist")
    @Expose
    private boolean user_exist;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    /**
     * Also primitive, so a missing key means not followed.
     */
    @SerializedName("followHim")
    @Expose
    private boolean followHim;

    public boolean isFollowHim() {
        return followHim;
    }

    public String getId() {
        return id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public boolean isUser_exist() {
        return user_exist;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Lets a contact already in the list change its follow state in place, without building a new
     * model.
     */
    public void setFollowHim(boolean followHim) {
        this.followHim = followHim;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
