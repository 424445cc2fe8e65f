/*
 * Models one chat-list conversation as Gson reads it, with every field except url kept as a String
 * under its JSON key. Implementing Serializable lets an instance go through Java object
 * serialization. The keys mix snake_case (seen_it, user_name) with camelCase (unreadMessageCount,
 * messageType), and each is matched exactly as written.
 */
package co.ixdevia.itop.data.Remote.Models.Chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conversation implements Serializable {
    public String getAvatar() {
        return avatar;
    }
    public String getConversationType() {
        return conversationType;
    }
    public String getDateAdded() {
        return dateAdded;
    }

    public String getId() {
        return id;
    }
    public String getMessage() {
        return message;
    }
    public String getMessageType() {
        return messageType;
    }

    /**
     * Returns the flag as text. A JSON boolean true arrives as "true", because Gson's String
     * adapter converts booleans and numbers to their string form.
     */
    public String getSeenIt() {
        return seenIt;
    }

    public String getTitle() {
        return title;
    }

    public String getTo() {
        return to;
    }

    public String getTrusted() {
        return trusted;
    }
    public String getType() {
        return type;
    }

    /**
     * The count is a String, so a JSON 3 reads as "3". Callers must parse it, for example with
     * Integer.parseInt, before doing arithmetic, and it is null when the key is absent.
     */
    public String getUnreadMessageCount() {
        return unreadMessageCount;
    }
    /**
     * url is typed Object, so Gson picks the runtime type from the JSON. A string gives String, a
     * number gives Double, an object gives a LinkedTreeMap, and null or a missing key gives null.
     */
    public Object getUrl() {
        return url;
    }


    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setSeenIt(String seenIt) {
        this.seenIt = seenIt;
    }



    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnreadMessageCount(String unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Expose
    @SerializedName("seen_it")
    private String seenIt;

    @Expose
    @SerializedName("user_name")
    private String userName;

    /**
     * This key is camelCase while neighbouring keys such as seen_it are snake_case, so each
     * SerializedName must follow the server's spelling exactly.
     */
    @Expose
    @SerializedName("unreadMessageCount")
    private String unreadMessageCount;

    @Expose
    @SerializedName("to")
    private String to;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("conversation_type")
    private String conversationType;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private Object url;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    @Expose
    @SerializedName("messageType")
    private String messageType;

    @Expose
    @SerializedName("trusted")
    private String trusted;

}
