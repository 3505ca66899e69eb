/*
 * Shows, hides or toggles the soft keyboard through the input method service, found from the host
 * when it is a Context and from the view's context otherwise. Each method does nothing for a null
 * view.
 */
package lib.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows, hides and toggles the soft keyboard for a view of a screen (the host).
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showKeyboard(Object host, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(host, view);
        if (manager != null) {
            // Focus is requested first so the keyboard is shown for this view.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Object host, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(host, view);
        if (manager != null) {
            // Hides the keyboard from the window the view is attached to, found by its window
            // token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(Object host, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(host, view);
        if (manager != null) {
            // Toggling uses the view only to find the service; it acts on the current input state.
            manager.toggleSoftInput(0, 0);
        }
    }

    private static InputMethodManager manager(Object host, View view) {
        // A host that is not a Context, such as a fragment, falls back to the view's context.
        Context context = host instanceof Context ? (Context) host : view.getContext();
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
