/*
 * Delayed runnable that shows the owning activity's shared loading dialog, creating a
 * non-cancelable WaitDialog the first time it is needed.
 */
package app.base;

import app.dialog.WaitDialog;
import lib.base.DialogHandle;

public final class ShowLoadingTask implements Runnable {
    public final BaseActivity activity;

    public ShowLoadingTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // State is checked again at run time: if every request ended during the delay, or the
        // activity is finishing or destroyed, the task does nothing.
        if (activity.requestCount > 0 && !activity.isFinishing() && !activity.isDestroyed()) {
            if (activity.loadingDialog == null) {
                DialogHandle.Builder<WaitDialog> builder = new WaitDialog(activity);
                builder.setCancelable(false);
                activity.loadingDialog = builder.create();
            }
            // The dialog is reused, so a second task posted for an overlapping request finds it
            // already showing and leaves it as is.
            if (!activity.loadingDialog.isShowing()) {
                activity.loadingDialog.show();
            }
        }
    }
}
