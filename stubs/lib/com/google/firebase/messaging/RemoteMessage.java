/*
 * Stand-in for Firebase Messaging's RemoteMessage (com.google.firebase.messaging), because Firebase
 * Cloud Messaging runs only on a device with Google Play services, which the Robolectric host
 * lacks. Written from its caller (MyFirebaseMessagingService): a message's data map and its
 * notification part (title, body), or null when it has none. The public constructors let a test
 * build the message it passes to onMessageReceived.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
