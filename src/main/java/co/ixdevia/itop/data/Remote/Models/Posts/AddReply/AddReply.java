/*
 * Gson model for the response to posting a reply: it pairs a Replay read from "data" with an
 * "error" string. A key missing from the JSON leaves its field null.
 */
package co.ixdevia.itop.data.Remote.Models.Posts.AddReply;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddReply {

    @SerializedName("data")
    @Expose
    private Replay data;
    @SerializedName("error")
    @Expose
    private String error;

    public AddReply() {
    }

    /**
     * Sets only data, so error stays null.
     */
    public AddReply(Replay data) {
        super();
        this.data = data;
    }

    public Replay getData() {
        return data;
    }

    public void setData(Replay data) {
        this.data = data;
    }
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
