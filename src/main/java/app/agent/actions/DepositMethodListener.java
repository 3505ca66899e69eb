/*
 * Binds a DepositActivity to DepositMethodGroup as its DepositHost, keeping only that activity
 * reference, which is fixed at construction.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agent.widget.DepositMethodGroup;

public final class DepositMethodListener implements DepositMethodGroup.DepositHost {
    public final DepositActivity activity;

    public DepositMethodListener(DepositActivity activity) {
        this.activity = activity;
    }
}
