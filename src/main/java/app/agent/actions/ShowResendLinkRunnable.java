/*
 * Once the screen is no longer finishing, underlines ussdButton's text and makes the button
 * visible.
 */
package app.agent.actions;

import android.graphics.Paint;
import android.view.View;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;

// 页面未结束时给 ussdButton 加下划线并显示
public final class ShowResendLinkRunnable implements Runnable {
    public final SMSCodeActivity activity;

    public ShowResendLinkRunnable(SMSCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A finishing screen skips all three view changes.
        if (!activity.isFinishing()) {
            // setFlags replaces every paint flag with the underline flag alone, which also clears
            // anti-aliasing, so the next line sets anti-aliasing again.
            activity.ussdButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            activity.ussdButton.getPaint().setAntiAlias(true);
            activity.ussdButton.setVisibility(View.VISIBLE);
        }
    }
}
