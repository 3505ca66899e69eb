/*
 * Popup callback for the column choice of the card details filter. It passes the picked index as
 * the second argument of setFilterSelection.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;

import app.popup.MyCardDetailsCallback;

public final class MyCardDetailsColumnSelector implements MyCardDetailsCallback {
    public final MyCardDetailsActivity activity;

    public MyCardDetailsColumnSelector(MyCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(int i) {
        // The first argument is -1 here, the mirror of MyCardDetailsRowSelector, which passes -1
        // as the second.
        activity.setFilterSelection(-1, i);
    }
}
