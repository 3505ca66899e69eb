/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages are only logged through Timber:
 * the sender, any data entries and any notification body. Each newly issued registration token is
 * logged and also stored in the default MMKV store under the key "firebaseToken".
 */
package com.zaldaria.android.agent.ui.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

import java.util.Arrays;

public class FcmReceiverService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Timber.d("onMessageReceived");

        Timber.d("Message From = %s",
                remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Timber.d("Message data payload = %s",
                    Arrays.toString(remoteMessage.getData().entrySet().toArray()));
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Timber.d("Message Notification Body = %s",
                    remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called when the registration token changes; encoding under the same key replaces any earlier
     * token, so MMKV holds the latest one.
     */
    @Override
    public void onNewToken(String s) {
        Timber.d("Firebase token: %s", s);

        MMKV mmkv = MMKV.defaultMMKV();
        // defaultMMKV() is null-checked, so when no store is available the token is only logged.
        if (mmkv != null) {
            mmkv.encode("firebaseToken", s);
        }
    }
}
