/*
 * Turns a file picker's activity result into the Uri array that a WebView file chooser callback
 * expects, and passes it to the stored callback. A single picked file comes from getData and
 * several come from the ClipData. A cancelled result, or one with no data, yields null.
 */
package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import lib.base.BaseActivity;

public final class FileChooserResultListener implements BaseActivity.OnActivityCallback {
    public final ValueCallback<Uri[]> filePathCallback;

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        ValueCallback<Uri[]> callback = this.filePathCallback;
        Uri[] uris;
        // -1 is Activity.RESULT_OK
        if (resultCode == -1 && data != null) {
            Uri uri = data.getData();
            // getData is checked first, and the ClipData is read only when it is null, so a single
            // Uri takes precedence over any clip items.
            if (uri != null) {
                uris = new Uri[]{uri};
            } else {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // The array has one slot per clip item, in clip order; e.g. three picked files
                    // give an array of length 3.
                    uris = new Uri[clipData.getItemCount()];

                    for(int index = 0; index < clipData.getItemCount(); ++index) {
                        uris[index] = clipData.getItemAt(index).getUri();
                    }
                } else {
                    uris = null;
                }
            }
        } else {
            uris = null;
        }

        // This call is reached on every path, with null for a cancel or empty result, so the
        // chooser always gets an answer.
        callback.onReceiveValue(uris);
    }

    public FileChooserResultListener(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
    }
}
