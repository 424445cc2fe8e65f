/*
 * The empty constructor plus setters fill a model from a push, writeToParcel flattens its ten
 * strings, and the Parcel constructor, reached through CREATOR, rebuilds it on the receiving
 * screen. title and details can be set and travel in the parcel but have no getters.
 */
package co.ixdevia.itop.services;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A received push, carried as the "NotificationModel" extra from the notification to
 * SplashActivity and on to MainActivity.
 */
public class NotificationModel implements Parcelable {

    /**
     * All ten fields are strings and may be null; writeString and readString carry null values
     * through the parcel unchanged.
     */
    private String id;
    private String body;
    private String title;
    private String details;
    private String type;
    private String order_id;
    private String order_title;
    private String post_id;
    private String avatar;
    private String username;

    /**
     * Leaves every field null until the setters fill it.
     */
    public NotificationModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this same order.
        dest.writeString(id);
        dest.writeString(body);
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(type);
        dest.writeString(order_id);
        dest.writeString(order_title);
        dest.writeString(post_id);
        dest.writeString(avatar);
        dest.writeString(username);
    }

    /**
     * Reads the ten strings back in the order writeToParcel wrote them; adding a field means
     * adding it at the same place in both methods, or every later field is shifted by one.
     */
    protected NotificationModel(Parcel in) {
        id = in.readString();
        body = in.readString();
        title = in.readString();
        details = in.readString();
        type = in.readString();
        order_id = in.readString();
        order_title = in.readString();
        post_id = in.readString();
        avatar = in.readString();
        username = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when it unparcels the extra.
     */
    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator requires.
            return new NotificationModel[size];
        }
    };
}
