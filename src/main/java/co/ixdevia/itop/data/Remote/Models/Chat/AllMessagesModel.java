/*
 * Reads a conversation-list response: a count and a list of Conversation entries.
 */
package co.ixdevia.itop.data.Remote.Models.Chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllMessagesModel {

    /**
     * The boxed Integer stays null when count is absent, and unboxing it to int then throws. Gson
     * also accepts a quoted number, reading "5" as 5.
     */
    @Expose
    @SerializedName("count")
    private Integer count;
    public AllMessagesModel() {
    }
    @Expose
    @SerializedName("conversations")
    private List<Conversation> conversations = null;
    public List<Conversation> getConversations() {
        return conversations;
    }

    public Integer getCount() {
        return count;
    }

    public void setConversations(List<Conversation> conversations) {
        this.conversations = conversations;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
