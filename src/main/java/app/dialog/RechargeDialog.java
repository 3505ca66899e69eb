/*
 * Standalone recharge prompt built directly on the dialog builder rather than CommonDialog. It
 * repeats the centered, scaled, dimmed setup and binds the order subtotal, commission, phone,
 * cancel and confirm views from its own layout. Either button closes it, and only confirm notifies
 * the caller.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.base.DialogHandle;
import app.base.anim.AnimStyle;

import com.zaldaria.android.agentnga.R;

import app.annotation.DelayMillis;

/**
 * 充值提示弹窗
 */
public final class RechargeDialog extends DialogHandle.Builder<RechargeDialog> {

  /**
   * 订单小计
   */
  public final TextView orderSubtotalView;

  /**
   * 佣金
   */
  public final TextView commissionView;

  /**
   * 电话号码
   */
  public final LinearLayout phoneLayout;
  public final TextView phoneView;

  /**
   * 取消按钮
   */
  public final TextView cancelView;

  /**
   * 确定按钮
   */
  public final Button confirmButton;

  /**
   * Optional; when null, confirm just closes the dialog.
   */
  public RechargeCallback callback;

  public RechargeDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_recharge);
    setAnimStyle(AnimStyle.SCALE);
    setGravity(Gravity.CENTER);
    setCancelable(false);
    setCanceledOnTouchOutside(true);
    setBackgroundDimAmount(0.5f);

    orderSubtotalView = findViewById(R.id.tv_recharge_dialog_order_subtotal);
    commissionView = findViewById(R.id.tv_recharge_dialog_commission);
    phoneLayout = findViewById(R.id.ll_recharge_dialog_phone);
    phoneView = findViewById(R.id.tv_recharge_dialog_phone);
    confirmButton = findViewById(R.id.btn_recharge_dialog_confirm);
    cancelView = findViewById(R.id.tv_recharge_dialog_cancel);
    setOnClickListener(cancelView, confirmButton);
  }


  @Override
  @DelayMillis
  public void onClick(View view) {
    // Buttons are matched by reference, not by id. The dialog always closes before the callback,
    // since there is no autoDismiss switch here.
    if (view == confirmButton) {
      dismiss();
      if (callback != null) {
        callback.onConfirm();
      }
    } else if (view == cancelView) {
      // The callback has no cancel method, so cancel only dismisses.
      dismiss();
    }
  }
}
