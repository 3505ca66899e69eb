/*
 * Binds an SMSCodeActivity to SMSCodeButton as its SMSCodeCallback, keeping only the activity
 * reference, which is fixed at construction.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;
import com.zaldaria.android.agent.widget.SMSCodeButton;

// SMSCodeButton 回调，持有 SMSCodeActivity
public final class SmsButtonListener implements SMSCodeButton.SMSCodeCallback {
    public final SMSCodeActivity activity;

    public SmsButtonListener(SMSCodeActivity activity) {
        this.activity = activity;
    }
}
