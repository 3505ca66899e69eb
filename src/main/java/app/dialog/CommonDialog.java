/*
 * Base builder for centered confirm/cancel dialogs. The constructor loads a shared layout with
 * title, cancel, divider and confirm views, applies a scale animation and half dim, and registers
 * both buttons for clicks. Subclasses insert a body with addContentLayout, chain the setters, and
 * call dismissIfAutoDismiss in their own onClick.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import lib.base.DialogHandle;
import app.base.anim.AnimStyle;

import com.zaldaria.android.agentnga.R;

/**
 * Each setter returns B for chaining; the unchecked casts hold because every subclass here passes
 * itself as B.
 */
public class CommonDialog<B extends CommonDialog<?>> extends DialogHandle.Builder<B> {

  /**
   * 外部容器
   */
  public final ViewGroup container;
  /**
   * 标题
   */
  public final TextView titleView;
  /**
   * 取消
   */
  public final TextView cancelView;
  /**
   * 分割线
   */
  public final View lineView;
  /**
   * 确定
   */
  public final TextView confirmView;
  /**
   * 自动消失
   */
  public boolean autoDismiss = true;

  public CommonDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_common);
    setAnimStyle(AnimStyle.SCALE);
    setGravity(Gravity.CENTER);
    setCancelable(false);
    setCanceledOnTouchOutside(true);
    setBackgroundDimAmount(0.5f);

    container = findViewById(R.id.ll_common_container);
    titleView = findViewById(R.id.tv_common_title);
    cancelView = findViewById(R.id.tv_common_cancel);
    lineView = findViewById(R.id.v_common_line);
    confirmView = findViewById(R.id.tv_common_confirm);
    setOnClickListener(cancelView, confirmView);
  }

  /**
   * With autoDismiss false, subclass button clicks keep the dialog open but still run their
   * callbacks.
   */
  public void dismissIfAutoDismiss() {
    if (autoDismiss) {
      dismiss();
    }
  }

  /**
   * 设置布局
   */
  @SuppressWarnings("unchecked")
  public B addContentLayout(@LayoutRes int id) {
    // 插入到容器的第二个位置
    View contentView = LayoutInflater.from(context).inflate(id, container, false);
    // Passing attachToRoot false gave the view the container's layout params without adding it, so
    // it can be placed at index 1 here.
    container.addView(contentView, 1);
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  public B setCancelText(@Nullable CharSequence text) {
    // Null or empty text hides cancel and keeps the previous text. The line between cancel and
    // confirm is shown exactly when cancel is shown.
    if (!TextUtils.isEmpty(text)) {
      cancelView.setText(text);
    }
    cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    lineView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    return (B) this;
  }


  @SuppressWarnings("unchecked")
  public B setCancelTextRes(@StringRes int id) {
    // An empty string resource therefore hides both cancel and the divider.
    setCancelText(context.getString(id));
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  public B setConfirmTextRes(@StringRes int id) {
    // Unlike cancel, confirm is never hidden; empty text only blanks its label.
    String tempText = context.getString(id);
    confirmView.setText(tempText);
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  public B setTitleText(@Nullable CharSequence text) {
    titleView.setText(text);
    // The title is shown even for null or empty text, which leaves a blank row.
    titleView.setVisibility(View.VISIBLE);
    return (B) this;
  }


}
