/*
 * Stand-in for the LiveChat chat window (com.livechatinc.inappchat), an outside chat service that
 * no registry here serves: the chat's settings, handed to ChatWindowActivity as extras.
 */
package com.livechatinc.inappchat;

import android.os.Bundle;

import java.util.HashMap;

public class ChatWindowConfiguration {

    public static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    public static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    public static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    private final String licenceNumber;
    private final String groupId;
    private final String visitorName;
    private final String visitorEmail;

    /**
     * customParams is ignored in this stub and never reaches the bundle, unlike the LiveChat
     * class, which hands the custom parameters on to the chat.
     */
    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName,
            String visitorEmail, HashMap<String, String> customParams) {
        if (licenceNumber == null) {
            throw new IllegalStateException("Licence Number cannot be null");
        }
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
    }

    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LICENCE_NUMBER, licenceNumber);
        if (groupId != null) {
            bundle.putString(KEY_GROUP_ID, groupId);
        }
        if (visitorName != null) {
            bundle.putString(KEY_VISITOR_NAME, visitorName);
        }
        if (visitorEmail != null) {
            bundle.putString(KEY_VISITOR_EMAIL, visitorEmail);
        }
        return bundle;
    }
}
