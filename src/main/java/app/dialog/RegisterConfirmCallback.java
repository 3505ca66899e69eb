package app.dialog;

/**
 * 注册确认短信接口
 */
public interface RegisterConfirmCallback {
  /**
   * 确定按钮
   */
  void onConfirm();

  /**
   * 取消按钮
   */
  void onCancel();
}
