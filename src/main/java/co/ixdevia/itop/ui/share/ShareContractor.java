/*
 * Defines the contract between the share screen and its presenter: the view supplies the request
 * body and receives the outcome, and the presenter sends add or edit requests and the follow-up
 * notification.
 */
package co.ixdevia.itop.ui.share;

import co.ixdevia.itop.data.Remote.Models.Posts.Datum;

import com.google.gson.JsonObject;

public interface ShareContractor {
    interface view {
        void setData();
        void shareResult(boolean isSuccess,Datum data);
        JsonObject getJson();
    }
    interface presenter {
        void shareContentPost(JsonObject jsonObject, boolean isEdit);
        void shareVideoPost(JsonObject jsonObject, boolean isEdit);
        JsonObject notificationJsonObject(String postId, boolean isPost);
        void sendNotification(JsonObject jsonObject);
    }
}
