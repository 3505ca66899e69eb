/*
 * Consent dialog callback for the splash screen. Confirming resumes startup through
 * continueStartup, and cancelling finishes the activity. Both reach the activity through the
 * startup callback.
 */
package app.agent.actions;

import app.dialog.NoTitleCallback;
import com.zaldaria.android.agent.ui.activity.SplashActivity;

import lib.base.DialogHandle;

public final class SplashAgreeListener implements NoTitleCallback {
    public final SplashActivity.StartupCallback owner;

    public SplashAgreeListener(SplashActivity.StartupCallback owner) {
        this.owner = owner;
    }

    @Override // app.dialog.NoTitleCallback
    public final void onConfirm(DialogHandle dialog) {
        // The activity is read from the callback when the dialog is confirmed.
        SplashActivity activity = this.owner.activity;
        activity.continueStartup();
    }

    /**
     * Refusing closes the start screen, so nothing runs without the consent.
     */
    @Override // app.dialog.NoTitleCallback
    public void onCancel(DialogHandle dialog) {
        this.owner.activity.finish();
    }

}
