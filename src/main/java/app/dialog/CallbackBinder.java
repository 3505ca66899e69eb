/*
 * Static entry point pairing a two-button dialog callback with a dialog handle.
 */
package app.dialog;

import lib.base.DialogHandle;

/**
 * 弹窗回调处理
 */
public final class CallbackBinder {
  public static void attachCallback(
      DialogCallback callback, DialogHandle dialog) {

  }
}
