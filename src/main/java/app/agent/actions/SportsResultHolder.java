/*
 * Holds a reference to a sports result activity and does nothing else.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.SportsResultActivity;

public final class SportsResultHolder {
    public final SportsResultActivity activity;

    public SportsResultHolder(SportsResultActivity activity) {
        this.activity = activity;
    }
}
