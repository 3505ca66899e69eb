/*
 * Keeps one order id from construction for a RedeemCodeActivity prompt. Confirm passes that id
 * with the fixed status string to checkSports, and cancel passes this callback and the dialog to
 * ButtonCallbackBinder.attachCallback.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.RedeemCodeActivity;
import lib.base.DialogHandle;

// 确认对话框"确认" → 调用 activity.checkSports(orderId, "settled")
public final class RedeemCodeSettleTask implements app.dialog.NoTitleCallback {
    public final RedeemCodeActivity activity;
    public final String orderId;

    public RedeemCodeSettleTask(RedeemCodeActivity a, String o) {
        activity = a;
        orderId = o;
    }

    @Override
    public final void onConfirm(DialogHandle dialog) throws NoSuchMethodException {
        activity.checkSports(orderId, "settled");
    }

    @Override
    public void onCancel(DialogHandle dialog) {
        app.dialog.ButtonCallbackBinder.attachCallback(this, dialog);
    }
}
