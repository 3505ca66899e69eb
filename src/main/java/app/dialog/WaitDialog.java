package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zaldaria.android.agentnga.R;

/**
 * Dialog with the wait layout. Unlike the others, it registers no click handling.
 */
public final class WaitDialog extends b.g.b.f_2.b_2<WaitDialog> {

  public WaitDialog(Context context) {
    super(context);
    l(R.layout.dialog_wait);
    h(android.R.style.Animation_Toast);
    j(false);
    k(true);
    TextView waitMessageView = (TextView) f(R.id.tv_wait_message);
  }
}
