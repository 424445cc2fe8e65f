/*
 * Six Gson-mapped text fields, with date_added mapped to dateAdded. There are no accessors, so
 * nothing can read or set them except by reflection.
 */
package co.ixdevia.itop.data.Remote.Models.Chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message entry of the older order-messages reply (MessageModel); nothing reads its fields.
 */
public class Chat {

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
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
}
