/*
 * Registration confirm dialog that adds a phone view to the shared layout. It forwards button
 * clicks to a RegisterConfirmCallback, after optional auto-dismiss.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldaria.android.agentnga.R;

import app.annotation.DelayMillis;

/**
 * 注册确认短信弹窗
 */
public final class RegisterConfirmDialog extends CommonDialog<RegisterConfirmDialog> {

  public final AppCompatTextView phoneView;

  public RegisterConfirmCallback callback;

  public RegisterConfirmDialog(Context context) {
    super(context);
    addContentLayout(R.layout.dialog_register_confirm);
    phoneView = findViewById(R.id.tv_dialog_register_confirm_phone);
  }

  @Override
  @DelayMillis
  public void onClick(@NonNull View view) {

    // Ids from the shared layout identify the buttons; a null callback leaves both clicks
    // dismiss-only.
    if (view.getId() == R.id.tv_common_confirm) {
      dismissIfAutoDismiss();
      if(null != callback) callback.onConfirm();
    } else if (view.getId() == R.id.tv_common_cancel) {
      dismissIfAutoDismiss();
      if(null != callback) callback.onCancel();
    }
  }
}
