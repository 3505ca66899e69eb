/*
 * Popup callback for the row choice of the card details filter. It passes the picked index as the
 * first argument of setFilterSelection.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;

import app.popup.MyCardDetailsCallback;

public final class MyCardDetailsRowSelector implements MyCardDetailsCallback {
    public final MyCardDetailsActivity activity;

    public MyCardDetailsRowSelector(MyCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(int i) {
        // The second argument is -1 here, the mirror of MyCardDetailsColumnSelector.
        activity.setFilterSelection(i, -1);
    }
}
