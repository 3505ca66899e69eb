/*
 * Adds nothing beyond the final activity field, which is fixed at construction.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;

// 仅持有 SMSCodeActivity 引用
public final class SMSCodeHolder {
    public final SMSCodeActivity activity;

    public SMSCodeHolder(SMSCodeActivity activity) {
        this.activity = activity;
    }
}
