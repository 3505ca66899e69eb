package app.dialog;

/**
 * 充值提示接口
 */
public interface RechargeCallback {
  /**
   * 确定按钮
   */
  void onConfirm();
}
