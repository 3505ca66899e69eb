/*
 * Confirm/cancel contract whose confirm may throw the checked NoSuchMethodException.
 */
package app.dialog;

import lib.base.DialogHandle;

public interface NoTitleCallback {

  public void onConfirm(final DialogHandle dialog)  throws NoSuchMethodException ;
  public void onCancel(final DialogHandle dialog);
}
