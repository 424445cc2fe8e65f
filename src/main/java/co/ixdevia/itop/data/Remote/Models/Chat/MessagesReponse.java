/*
 * Reads a chat-message response. The data key fills the chatMessages list, blockedArray fills a
 * list of BlockObj, and error holds error text. Each field starts null and stays null when its key
 * is absent.
 */
package co.ixdevia.itop.data.Remote.Models.Chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesReponse {



    public MessagesReponse() {
    }

    public List<chatMessage> getChatMessages() {
        return chatMessages;
    }

    @Expose
    @SerializedName("error")
    private String error = null;

    public List<BlockObj> getBlockedArray() {
        return blockedArray;
    }

    public String getError() {
        return error;
    }

    public void setChatMessages(List<chatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }

    public void setBlockedArray(List<BlockObj> blockedArray) {
        this.blockedArray = blockedArray;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * The JSON key data fills this field, which is read through getChatMessages.
     */
    @Expose
    @SerializedName("data")
    private List<chatMessage> chatMessages = null;

    @Expose
    @SerializedName("blockedArray")
    private List<BlockObj> blockedArray = null;

}
