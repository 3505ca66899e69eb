/*
 * SMS code prompt that adds a phone view to the shared layout. On confirm it asks the listener's
 * activity to request a code, and cancel only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.agent.actions.SmsDialogListener;

import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;
import com.zaldaria.android.agentnga.R;

import app.annotation.DelayMillis;

/**
 * 短信验证码弹窗
 */
public final class SmsCodeDialog extends CommonDialog<SmsCodeDialog> {

  public final TextView phoneView;

  public SmsDialogListener listener;

  public SmsCodeDialog(Context context) {
    super(context);
    addContentLayout(R.layout.dialog_sms_code);
    phoneView = findViewById(R.id.tv_dialog_sms_code_phone);
  }

  @Override
  @DelayMillis
  public void onClick(@NonNull View view) {


    if (view.getId() == R.id.tv_common_confirm) {
      dismissIfAutoDismiss();
      if (listener != null) {
        // The listener must carry a non-null activity, because it is dereferenced unchecked. An
        // smsFrom of 2 requests agent_forgot_pwd, while 0, 1 or any other value requests
        // agent_register.
        SMSCodeActivity activity = listener.activity;
        // 类型 2 为找回密码，否则为注册
        activity.getCode(2 == activity.smsFrom ? "agent_forgot_pwd" : "agent_register");
      }
    } else if (view.getId() == R.id.tv_common_cancel) {
      // No listener call happens on cancel.
      dismissIfAutoDismiss();
    }
  }
}
