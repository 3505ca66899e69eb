/*
 * Gives the app a no-title dialog whose window is full width, placed by gravity, dimmed behind,
 * and optionally animated, built by its Builder from a content view. Every dismissal notifies the
 * listeners added to it. The builder keeps the one dialog it makes, so show, isShowing and dismiss
 * all act on that same instance.
 */
package lib.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The template's base dialog, made by its Builder: a content view with an animation, a gravity and
 * a dimmed background; its listeners are told when it is dismissed.
 */
public class DialogHandle extends AppCompatDialog {

    /** Told when the dialog is dismissed. */
    public interface Listener {
        /**
         * Called after the dialog has been dismissed, with the dialog itself.
         */
        void onFragmentDestroyed(DialogHandle dialog);
    }

    /**
     * Null until the first addListener call; dismiss treats null as no listeners.
     */
    public List<Listener> listeners;

    public DialogHandle(Context context) {
        super(context);
    }

    public void addListener(Listener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listeners != null) {
            // Listeners are called on a copy of the list, so one may add or remove listeners
            // during its callback without a ConcurrentModificationException.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onFragmentDestroyed(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends ContentBuilder<B> {

        protected DialogHandle dialog;
        /**
         * -1 means no style was chosen, and the window keeps its default animation.
         */
        private int animStyle = -1;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Half dimming behind the dialog unless the caller sets another amount.
         */
        private float backgroundDimAmount = 0.5f;

        public Builder(Context context) {
            super(context);
        }

        public B setAnimStyle(int id) {
            animStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return (B) this;
        }

        public B setBackgroundDimAmount(float dimAmount) {
            backgroundDimAmount = dimAmount;
            return (B) this;
        }

        public String getString(int id) {
            return context.getString(id);
        }

        /**
         * Settings are applied only when the dialog is first made; setters called after create or
         * show do not change it.
         */
        public DialogHandle create() {
            if (dialog == null) {
                dialog = new DialogHandle(context);
                // The no-title feature is requested before the content view is set, because window
                // features cannot be requested once content is added.
                dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent background, so only the content view's own drawing shows and
                    // not the dialog's default frame.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // Done after setContentView so the width fills the screen instead of wrapping
                    // the content.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(gravity);
                    if (animStyle != -1) {
                        window.setWindowAnimations(animStyle);
                    }
                    // The dim amount has effect only while FLAG_DIM_BEHIND is set on the window.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setDimAmount(backgroundDimAmount);
                }
            }
            return dialog;
        }

        public DialogHandle show() {
            create().show();
            // Gives the cached dialog, the same one create returned.
            return dialog;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public DialogHandle getDialog() {
            return dialog;
        }
    }
}
