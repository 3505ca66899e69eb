/*
 * Static entry point pairing a no-title callback with a dialog handle.
 */
package app.dialog;

import lib.base.DialogHandle;

/**
 * 弹窗回调处理
 */
public final class ButtonCallbackBinder {

  public static void attachCallback(
          NoTitleCallback callback, DialogHandle dialog) {
  }
}
