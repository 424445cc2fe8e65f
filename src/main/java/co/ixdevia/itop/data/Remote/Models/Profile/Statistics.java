/*
 * Holds a profile's four counters as strings that Gson reads from the "statistics" object. Each
 * field starts as "0", and the implicit no-argument constructor runs those initializers, so a key
 * missing from the JSON keeps "0" instead of null.
 */
package co.ixdevia.itop.data.Remote.Models.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics {


    /**
     * An explicit JSON null still replaces the "0" with null, because Gson assigns null to
     * reference fields; the setters also accept null. Callers parsing these counts should expect
     * that case.
     */
    @SerializedName("followingPeopleByMe")
    @Expose
    private String followingPeopleByMe = "0";
    @SerializedName("peopleFollowingMe")
    @Expose
    private String peopleFollowingMe= "0";
    @SerializedName("myPostCount")
    @Expose
    private String myPostCount= "0";
    @SerializedName("myPostTotalniceCount")
    @Expose
    private String myPostTotalniceCount= "0";

    public String getFollowingPeopleByMe() {
        return followingPeopleByMe;
    }

    public String getMyPostCount() {
        return myPostCount;
    }

    public String getMyPostTotalniceCount() {
        return myPostTotalniceCount;
    }

    public String getPeopleFollowingMe() {
        return peopleFollowingMe;
    }

    public void setFollowingPeopleByMe(String followingPeopleByMe) {
        this.followingPeopleByMe = followingPeopleByMe;
    }

    public void setMyPostCount(String myPostCount) {
        this.myPostCount = myPostCount;
    }

    public void setMyPostTotalniceCount(String myPostTotalniceCount) {
        this.myPostTotalniceCount = myPostTotalniceCount;
    }

    public void setPeopleFollowingMe(String peopleFollowingMe) {
        this.peopleFollowingMe = peopleFollowingMe;
    }
}
