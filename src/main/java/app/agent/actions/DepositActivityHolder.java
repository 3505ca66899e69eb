package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.DepositActivity;

// 仅持有 DepositActivity 引用
public final class DepositActivityHolder {
    /**
     * Keeps the activity reachable for as long as this holder is referenced.
     */
    public final DepositActivity activity;

    public DepositActivityHolder(DepositActivity a) {
        activity = a;
    }
}
