/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), an outside push service
 * that no registry here serves: one pushed message, read from its Bundle.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The message's own keys: everything but the sender and the notification. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.notification.")) {
                data.put(key, String.valueOf(bundle.get(key)));
            }
        }
        return data;
    }

    /** Null when the message carries no notification. */
    public Notification getNotification() {
        return bundle.containsKey("gcm.notification.body")
                ? new Notification(bundle.getString("gcm.notification.body")) : null;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
