/*
 * Dialog callback that opens the system dialer with the stored phone number on confirm. On cancel
 * it hands itself and the dialog to CallbackBinder.attachCallback.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.dialog.CallbackBinder;
import app.dialog.DialogCallback;
import lib.base.DialogHandle;

public final class DialPhoneAction implements DialogCallback {
    public final String phoneNumber;
    public final Context context;

    @Override
    public final void onConfirm(@Nullable DialogHandle dialog) {
        String phone = this.phoneNumber;
        Context ctx = this.context;
        Intent intent = new Intent("android.intent.action.DIAL");
		// The string is parsed as it is, so callers pass it with the tel: scheme for the dialer to
		// prefill the number.
		intent.setData(Uri.parse(phone));
		// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
		intent.addFlags(268435456);
		// The new-task flag lets this start from a context that is not an Activity, such as an
		// application context, which would otherwise fail.
		ctx.startActivity(intent);
    }

    @Override
    public void onCancel(@Nullable DialogHandle dialog) {
        CallbackBinder.attachCallback((DialogCallback)this, dialog);
    }

    public DialPhoneAction(String phoneNumber, Context context) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }
}
