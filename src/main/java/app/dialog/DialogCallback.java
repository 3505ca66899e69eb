/*
 * Two-button callback contract; each method receives the dialog's handle.
 */
package app.dialog;

import lib.base.DialogHandle;

/**
 * 弹窗回调接口
 */
public interface DialogCallback {
  void onCancel(DialogHandle dialog);
  void onConfirm(DialogHandle dialog);
}
