/*
 * Builds a full-width, focusable popup from a builder's content view and shows it below an anchor
 * or at a gravity in a parent. While it shows, the activity's window alpha is lowered by the dim
 * amount, and the dismiss listener set on first create raises it back to 1.
 */
package lib.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The template's base popup, made by its Builder: a content view shown below an anchor, with the
 * window behind it dimmed while it shows.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView) {
        // Full width, height fitting the content, and focusable so it takes key events and the
        // back key.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that, with outside touches on, a tap outside the popup dismisses
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends ContentBuilder<B> {

        public int xOffset;
        private BasePopupWindow popup;
        private float backgroundDimAmount;

        public Builder(Context context) {
            super(context);
        }

        public B setBackgroundDimAmount(float dimAmount) {
            backgroundDimAmount = dimAmount;
            return (B) this;
        }

        public B setXOffset(int offset) {
            xOffset = offset;
            return (B) this;
        }

        /**
         * The popup is made once and reused, so its content view is the one set before the first
         * create.
         */
        public BasePopupWindow create() {
            if (popup == null) {
                popup = new BasePopupWindow(contentView);
                // Every dismissal, by tap outside or by dismiss(), returns the window to full
                // alpha.
                popup.setOnDismissListener(() -> dim(1f));
            }
            return popup;
        }

        public void showAsDropDown(View anchor) {
            create().showAsDropDown(anchor, xOffset, 0);
            // Dim amount is subtracted from full alpha: 0.4 gives alpha 0.6; the default 0 leaves
            // the window as it is.
            dim(1f - backgroundDimAmount);
        }

        public void showAtLocation(View parent, int gravity) {
            create().showAtLocation(parent, gravity, xOffset, 0);
            dim(1f - backgroundDimAmount);
        }

        /** Shows the popup at the bottom of the anchor's window. */
        public void show(View anchor) {
            showAtLocation(anchor, android.view.Gravity.BOTTOM);
        }

        public boolean isShowing() {

            return popup != null && popup.isShowing();
        }

        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
            }
        }

        private void dim(float alpha) {
            // Only an Activity context has a window to dim, so other contexts show the popup
            // without dimming.
            if (context instanceof android.app.Activity) {
                android.view.Window window = ((android.app.Activity) context).getWindow();
                android.view.WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = alpha;
                window.setAttributes(params);
            }
        }
    }
}
