/*
 * Builds a wait dialog from the wait layout with toast-style animation that is cancelable but not
 * canceled by a touch outside.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zaldaria.android.agentnga.R;
import lib.base.DialogHandle;

public final class WaitDialog extends DialogHandle.Builder<WaitDialog> {

  public WaitDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_wait);
    setAnimStyle(android.R.style.Animation_Toast);
    setCanceledOnTouchOutside(false);
    setCancelable(true);
    TextView waitMessageView = findViewById(R.id.tv_wait_message);
  }
}
