/*
 * Maps the notification list response: a "data" array of Datum entries and an "error" string, a
 * singular key unlike the "errors" key used by the other response models.
 */
package co.ixdevia.itop.data.Remote.Models.Notifications.GetUserNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListModel {

    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Leaves error null because only data is set.
     */
    public NotificationListModel(List<Datum> data) {
        this.data = data;
    }

    public NotificationListModel() {
    }
}
