package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;

// 页面未结束时隐藏 ussdButton、显示 ussdLayout
public final class ShowSmsResendRunnable implements Runnable {
    public final SMSCodeActivity activity;

    public ShowSmsResendRunnable(SMSCodeActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        SMSCodeActivity sMSCodeActivity = activity;
        // Does nothing once the activity is finishing. Otherwise the button is swapped for the
        // layout.
        if (!sMSCodeActivity.isFinishing()) {
            sMSCodeActivity.ussdButton.setVisibility(View.GONE);
            sMSCodeActivity.ussdLayout.setVisibility(View.VISIBLE);
        }
    }
}
