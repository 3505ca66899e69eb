/*
 * Static helpers for sharing text: checking whether a package is installed, sending plain text to
 * one given package through an ACTION_SEND intent, and formatting a date as a timestamp string.
 */
package com.zaldaria.android.agent.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sends a text to one chat app (WhatsApp, Telegram) and stamps when it was shared.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * A package counts as installed when the package manager resolves its name;
     * NameNotFoundException maps to false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void shareText(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The intent is pinned to this package, so callers can check isAppInstalled first.
        intent.setPackage(packageName);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String formatDate(Date date) {
        // A new formatter is made on each call, with a 24-hour pattern in the default time zone
        // and Locale.US for the digits.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
