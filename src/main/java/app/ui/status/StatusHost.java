/*
 * Mix-in for screens that own a StatusLayout. Implementers only supply getStatusLayout; the
 * default methods route to StatusLayoutHelper or KeyboardUtils.
 */
package app.ui.status;

import android.view.View;

import com.zaldaria.android.agent.widget.StatusLayout;
import lib.base.util.KeyboardUtils;

public interface StatusHost {

    /**
     * Keeps the layout shown with the spinner visible, and clears the icon, the text and the click
     * listener.
     */
    default void dismissStatus() {
        StatusLayoutHelper.clearStatus(this);
    }

    default void showStatusLayout(int iconResId, int textResId, View.OnClickListener retryListener) {
        StatusLayoutHelper.showStatus(this, iconResId, textResId, retryListener);
    }

    default void showContent() {
        StatusLayoutHelper.hideStatus(this);
    }

    /**
     * Actually shows the empty-data icon and the no-data text through showEmptyState.
     */
    default void showLoading() {
        StatusLayoutHelper.showEmptyState(this);
    }

    /**
     * Shows the error status and installs the retry listener in one step.
     */
    default void setRetryListener(View.OnClickListener retryListener) {
        StatusLayoutHelper.showErrorState(this, retryListener);
    }


    StatusLayout getStatusLayout();

    /**
     * KeyboardUtils receives this host as its first argument.
     */
    default void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    default void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    default void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

}
