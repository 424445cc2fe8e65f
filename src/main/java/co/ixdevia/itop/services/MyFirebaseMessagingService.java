/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * system notification; data-only messages produce nothing. onMessageReceived hands the
 * notification and data map to sendNotification. That method copies data values into a
 * NotificationModel, attaches it to an intent for the FCM_PLUGIN_ACTIVITY action and builds a
 * notification that fires that intent when tapped. If the data has a picture_url, the image is
 * downloaded in line and shown in the expanded style. Every notification is posted with id 0, so a
 * newer message replaces the one still showing.
 */
package co.ixdevia.itop.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.ixdevia.itop.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Intent action only; the activity whose intent filter declares this action receives the tap.
     */
    private static final String FCM_PLUGIN_ACTIVITY = "FCM_PLUGIN_ACTIVITY";
    /**
     * Used both by the builder and by the channel created on Android 8 and later; the two must
     * match, or the notification is not shown there.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "111";
    private static final String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";

    //Method to show the notification in android

    private void sendNotification(RemoteMessage.Notification notification, Map<String  ,String> data) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

        Intent intent = new Intent(FCM_PLUGIN_ACTIVITY);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        stackBuilder.addNextIntentWithParentStack(intent);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        NotificationModel notificationModel = new NotificationModel();
        notificationModel.setBody(notification.getBody());
        notificationModel.setTitle(notification.getTitle());
        notificationModel.setDetails(data.get("details"));
        notificationModel.setUsername(data.get("user_name"));
        notificationModel.setOrder_title(data.get("order_title"));
        notificationModel.setAvatar(data.get("avatar"));
        notificationModel.setId(data.get("url"));
        notificationModel.setOrder_id(data.get("user_id"));
        notificationModel.setPost_id(data.get("order_id"));
        notificationModel.setType(data.get("type"));

        // The receiving activity must read the model back under this same extra key.
        intent.putExtra("NotificationModel", notificationModel);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from Android 6 on, and apps targeting Android 12 or later must
        // give a mutability flag. Request code 0 with FLAG_UPDATE_CURRENT means one shared
        // PendingIntent whose extras are replaced by the newest model.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Vibration and light settings on the builder only take effect below Android 8; from then
        // on, the channel settings apply.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(Html.fromHtml(notification.getTitle()))
                .setContentText(Html.fromHtml(notification.getBody()))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(Html.fromHtml(notification.getTitle()))
                .setLargeIcon(bitmap)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setLights(Color.BLUE, 3000, 3000)
                .setSmallIcon(R.mipmap.icon);

        // The download blocks this thread until the stream is read; any IOException only prints a
        // stack trace, and the notification goes out without the big picture.
        try {
            String picture_url = data.get("picture_url");
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                Bitmap bigPicture = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                notificationBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(notification.getBody()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The channel is created before each post. Creating an id that already exists does not
        // reset settings the user has changed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(false);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);

            // Fixed id 0, so each post replaces the previous notification.
            notificationManager.notify(0, notificationBuilder.build());
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        Map<String  ,String> data = remoteMessage.getData();

        // Only messages with a notification payload reach sendNotification.
        if (notification != null) {
            sendNotification(notification, data);
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        // The new token is only passed to the superclass; nothing here stores it or sends it to a
        // server.
        super.onNewToken(s);
    }
}
