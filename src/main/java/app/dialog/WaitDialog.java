package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zaldaria.android.agentnga.R;
import lib.base.DialogHandle;

/**
 * Dialog with the wait layout. Unlike the others, it registers no click handling.
 */
public final class WaitDialog extends DialogHandle.Builder<WaitDialog> {

  public WaitDialog(Context context) {
    super(context);
    l(R.layout.dialog_wait);
    h(android.R.style.Animation_Toast);
    j(false);
    k(true);
    TextView waitMessageView = (TextView) f(R.id.tv_wait_message);
  }
}
