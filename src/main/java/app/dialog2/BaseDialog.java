/*
 * A dialog with a fixed style whose show and dismiss log exceptions instead of throwing them.
 * findActivity unwraps ContextWrapper layers to reach the hosting Activity, and show relies on it
 * for the host, destroyed-state and main-thread checks before it displays anything.
 */
package app.dialog2;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import app.R;
import app.log.Logger;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.TaskInfoDialog);
    }

    /**
     * Shows only on the main thread, for an Activity or FragmentActivity context that is not destroyed, and only
     * when the dialog is not already showing. Otherwise it does nothing, and errors are logged,
     * not thrown.
     */
    @Override
    public void show() {
        try {
            // If unwrapping finds no Activity, the innermost context fails the instanceof test,
            // and nothing is shown.
            Context activity = findActivity(getContext());
            if (activity instanceof Activity || activity instanceof FragmentActivity) {
                if (findActivity(getContext()) != null && Looper.myLooper() == Looper.getMainLooper()) {
                    Context activity1 = findActivity(getContext());
                    boolean avalid = true;
                    if (activity1 instanceof FragmentActivity) {
                        avalid = !((FragmentActivity) activity1).isDestroyed();
                    } else if (activity1 instanceof Activity) {
                        avalid = !((Activity) activity1).isDestroyed();
                    }
                    if (avalid && !isShowing()) {
                        super.show();
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException("show dialog error!", e);
        }
    }

    /**
     * Follows getBaseContext links: for a ContextThemeWrapper around an Activity, the first pass
     * unwraps it and the second returns the Activity. With no Activity in the chain, it returns
     * the first context that is not a ContextWrapper; null input returns null.
     */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    public void dismiss() {
        // Any Exception from the platform dismiss is logged and swallowed, so callers never see
        // it.
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger.logException("dismiss dialog error!", e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
