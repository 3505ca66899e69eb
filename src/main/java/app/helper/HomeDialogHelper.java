package app.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen for the soft keyboard: tells the listener its height when it opens and when it
 * closes, so that a bar at the bottom can stay above it.
 */
public final class HomeDialogHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Told when the keyboard opens and closes. */
    public interface OnStoreListener {

        void updateContentHeight(int keyboardHeight);

        void hideBottomBar();
    }

    public OnStoreListener listener;
    private final View contentView;
    private boolean keyboardOpened;

    public HomeDialogHelper(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        if (keyboardHeight > screenHeight * 0.15) {
            if (!keyboardOpened) {
                keyboardOpened = true;
                if (listener != null) {
                    listener.updateContentHeight(keyboardHeight);
                }
            }
        } else if (keyboardOpened) {
            keyboardOpened = false;
            if (listener != null) {
                listener.hideBottomBar();
            }
        }
    }
}
