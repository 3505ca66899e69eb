/*
 * Dialog callback for the login screen: confirming ticks the consent box and then triggers the
 * register button, as if the user had done both.
 */
package app.agent.actions;

import app.dialog.NoTitleCallback;
import com.zaldaria.android.agent.ui.activity.LoginActivity;
import lib.base.DialogHandle;

public final class LoginCallback implements NoTitleCallback {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // app.dialog.NoTitleCallback
    public final void onConfirm(DialogHandle dialog) {
        // The box is ticked first because callOnClick runs the register listener at once, and that
        // listener should see the box already ticked.
        activity.consentCheckBox.setChecked(true);
        activity.registerButton.callOnClick();
    }

    /**
     * Refusing leaves the consent box unticked, so registering stays blocked.
     */
    @Override // app.dialog.NoTitleCallback
    public void onCancel(DialogHandle dialog) {
    }

}
