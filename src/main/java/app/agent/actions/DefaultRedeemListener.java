/*
 * Confirm does nothing here, while cancel passes this same shared instance and the dialog to
 * ButtonCallbackBinder.attachCallback.
 */
package app.agent.actions;

import lib.base.DialogHandle;

// 对话框确认回调的空实现（单例）
public final class DefaultRedeemListener implements app.dialog.NoTitleCallback {
    public static final DefaultRedeemListener instance = new DefaultRedeemListener();

    @Override
    public final void onConfirm(DialogHandle dialog) {
    }

    @Override
    public void onCancel(DialogHandle dialog) {
        app.dialog.ButtonCallbackBinder.attachCallback(this, dialog);
    }
}
