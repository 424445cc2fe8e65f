/*
 * Stand-in for Firebase Messaging's FirebaseMessagingService (com.google.firebase.messaging),
 * because Firebase Cloud Messaging runs only on a device with Google Play services, which the
 * Robolectric host lacks. Written from its subclass (MyFirebaseMessagingService): a plain
 * android.app.Service whose onMessageReceived and onNewToken do nothing until overridden; a test
 * drives a message by calling onMessageReceived with a RemoteMessage it builds.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
