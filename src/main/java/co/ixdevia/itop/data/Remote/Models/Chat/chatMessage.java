/*
 * A Gson model in which every field is text, seen_it and the date included. Only seenIt has a
 * setter, so a message already in a list can be flipped from "0" to "1" in place without
 * rebuilding the object.
 */
package co.ixdevia.itop.data.Remote.Models.Chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message, as listed by getConversationMessages and as pushed over the socket. type is
 * "text", "image", "voice" or "map"; message holds the text, the uploaded file name, or "lat,lon".
 * seen_it is "0" until the receiver has seen it, then "1".
 */
public class chatMessage {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("seen_it")
    @Expose
    private String seenIt;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("conversation_id")
    @Expose
    private String conversationId;

    public String getDateAdded() {
        return dateAdded;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    /**
     * For a "map" message, split this text on the comma to get the latitude, then the longitude.
     * For example, "30.1,31.2" gives 30.1 and 31.2.
     */
    public String getMessage() {
        return message;
    }

    public String getSeenIt() {
        return seenIt;
    }

    public String getType() {
        return type;
    }

    /**
     * Pass "1" to mark the message seen, in the same text form the reply uses.
     */
    public void setSeenIt(String seenIt) {
        this.seenIt = seenIt;
    }
}
