/*
 * Builds an SmsCodeDialog on SMSCodeActivity that offers a resend, labels its confirm and cancel
 * buttons from string resources, shows the activity's mobile number, and opens it with an
 * SmsDialogListener attached.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;
import com.zaldaria.android.agentnga.R;

import app.dialog.SmsCodeDialog;

// 弹出重发验证码对话框
public final class ShowResendDialogRunnable implements Runnable {
    public final SMSCodeActivity activity;

    public ShowResendDialogRunnable(SMSCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final SmsCodeDialog smsCodeDialog = new SmsCodeDialog(activity);
        smsCodeDialog.confirmView.setText(activity.getString(R.string.dialog_sms_code_resend));
        smsCodeDialog.setCancelText(activity.getString(R.string.dialog_common_cancel));

        // The number follows a fixed "+234 " prefix; through string concatenation, a null mobile
        // would print as "null".
        smsCodeDialog.phoneView.setText("+234 " + activity.mobile);

        // The listener is attached before show() is called on the dialog.
        smsCodeDialog.listener = new SmsDialogListener(activity);
        smsCodeDialog.show();
    }
}
