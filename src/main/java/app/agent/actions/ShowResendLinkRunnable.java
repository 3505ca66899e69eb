package app.agent.actions;

import android.graphics.Paint;
import android.view.View;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;

// 页面未结束时给 ussdButton 加下划线并显示
public final class ShowResendLinkRunnable implements Runnable {
    public final SMSCodeActivity activity;

    public ShowResendLinkRunnable(SMSCodeActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        SMSCodeActivity sMSCodeActivity = activity;
        // Leaves the views alone once finish() has begun.
        if (!sMSCodeActivity.isFinishing()) {
            // setFlags replaces every paint flag, which is why anti-alias is set again right
            // after.
            sMSCodeActivity.ussdButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            sMSCodeActivity.ussdButton.getPaint().setAntiAlias(true);
            sMSCodeActivity.ussdButton.setVisibility(View.VISIBLE);
        }
    }
}
