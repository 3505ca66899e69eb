/*
 * Set as SmsCodeDialog.listener by ShowResendDialogRunnable; it keeps only the SMSCodeActivity
 * passed in.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;

// 重发验证码对话框的监听器，持有 SMSCodeActivity
public final class SmsDialogListener {
    public final SMSCodeActivity activity;

    public SmsDialogListener(SMSCodeActivity activity) {
        this.activity = activity;
    }
}
