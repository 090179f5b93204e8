// Stands in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging, not served): a push
// message read from the extras of the intent that delivers it ("title"/"body" of the notification under
// "notification.", the rest is the data).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    static final String NOTIFICATION_PREFIX = "notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        String title = null;
        String body = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if (key.equals(NOTIFICATION_PREFIX + "title")) {
                    title = (String) value;
                } else if (key.equals(NOTIFICATION_PREFIX + "body")) {
                    body = (String) value;
                } else {
                    // Every other string extra becomes data here, while FCM's getData leaves out
                    // its reserved keys such as "from" and those starting "google.".
                    data.put(key, (String) value);
                }
            }
        }
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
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
}
