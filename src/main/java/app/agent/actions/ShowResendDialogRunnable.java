package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;
import com.zaldaria.android.agentnga.R;

import app.base.UrlConfig;
import app.dialog.SmsCodeDialog;
import org.aspectj.lang.JoinPoint;

// 弹出重发验证码对话框
public final class ShowResendDialogRunnable implements Runnable {
    public final SMSCodeActivity activity;

    public ShowResendDialogRunnable(SMSCodeActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        SMSCodeActivity sMSCodeActivity = activity;
        JoinPoint.StaticPart marker = SMSCodeActivity.startJoinPoint;

        // A new dialog is built on every run.
        final SmsCodeDialog smsCodeDialog = new SmsCodeDialog(sMSCodeActivity);
        String dialog_sms_code_resend = sMSCodeActivity.getString(R.string.dialog_sms_code_resend);
        smsCodeDialog.confirmView.setText(dialog_sms_code_resend);
        smsCodeDialog.setCancelText(sMSCodeActivity.getString(R.string.dialog_common_cancel));

        String ssoOutUrl = UrlConfig.ssoOutUrl;
        // For example, mobile "8012345678" shows "+234 8012345678", and a null mobile shows "+234
        // null".
        String str = "+234 " + sMSCodeActivity.mobile;
        smsCodeDialog.phoneView.setText(str);

        // The listener is attached before o() is called on the dialog.
        smsCodeDialog.listener = new SmsDialogListener(sMSCodeActivity);
        smsCodeDialog.show();
    }
}
