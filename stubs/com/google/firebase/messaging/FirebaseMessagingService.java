/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), an outside push service
 * that no registry here serves: a service that gets the pushed messages and new tokens. Nothing
 * pushes here, so only a caller that hands a message or a token in reaches these.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
