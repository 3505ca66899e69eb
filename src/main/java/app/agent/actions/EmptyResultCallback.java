/*
 * Shared dialog callback with no state: confirm does nothing, and cancel passes this callback and
 * the dialog to ButtonCallbackBinder.attachCallback.
 */
package app.agent.actions;

import app.dialog.ButtonCallbackBinder;
import app.dialog.NoTitleCallback;

import lib.base.DialogHandle;

public final class EmptyResultCallback implements NoTitleCallback {
    /**
     * One instance serves every caller, since the class keeps no fields.
     */
    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

    @Override
    public final void onConfirm(DialogHandle dialogHandle) {
    }

    @Override
    public void onCancel(DialogHandle dialog) {
        ButtonCallbackBinder.attachCallback(this, dialog);
    }
}
