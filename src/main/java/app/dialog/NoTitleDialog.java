/*
 * Message-only dialog that inserts a message view into the shared layout. It forwards confirm or
 * cancel clicks to a NoTitleCallback, after optional auto-dismiss.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldaria.android.agentnga.R;

import app.annotation.DelayMillis;

public final class NoTitleDialog extends CommonDialog<NoTitleDialog> {



  /**
   * Message view from dialog_no_title, written by setMessageText.
   */
  public final AppCompatTextView titleView2;
  public NoTitleCallback callback;

  public NoTitleDialog(Context context) {
    super(context);
    addContentLayout(R.layout.dialog_no_title);
    this.titleView2 = findViewById(R.id.tv_dialog_no_title);
  }


  public NoTitleDialog setMessageText(CharSequence text) {
    titleView2.setText(text);
    return this;
  }

  public NoTitleDialog setConfirmText(CharSequence text) {
    confirmView.setText(text);
    return this;
  }

  public NoTitleDialog setCallback(NoTitleCallback callback) {
    this.callback = callback;
    return this;
  }

  @Override
  @DelayMillis

  public void onClick(@NonNull View view) {


    // Dismissal runs before the callback, so with autoDismiss true the callback sees an already
    // dismissed dialog.
    if (view.getId() == R.id.tv_common_confirm) {
      dismissIfAutoDismiss();
      if(null != callback) {
        try {
          callback.onConfirm(dialog);
        } catch (NoSuchMethodException e) {
          // T is inferred as RuntimeException, so no throws clause is needed here. The erased cast
          // lets the original NoSuchMethodException propagate unwrapped.
          throw rethrow(e);
        }
      }
    } else if (view.getId() == R.id.tv_common_cancel) {
      dismissIfAutoDismiss();
      if(null != callback) callback.onCancel(dialog);
    }

  }

  // 不经包装直接抛出受检异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
