/*
 * Once the screen is not finishing, swaps ussdButton for ussdLayout: the button goes GONE, which
 * removes it from layout, and the layout becomes visible.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;

// 页面未结束时隐藏 ussdButton、显示 ussdLayout
public final class ShowSmsResendRunnable implements Runnable {
    public final SMSCodeActivity activity;

    public ShowSmsResendRunnable(SMSCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            // The button is hidden first, so the layout takes its space.
            activity.ussdButton.setVisibility(View.GONE);
            activity.ussdLayout.setVisibility(View.VISIBLE);
        }
    }
}
