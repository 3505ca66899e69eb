package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.DepositActivity;
import app.MainHandler;

// 仅持有 DepositActivity 引用
public final class DepositActivityHolder implements MainHandler.PayResultListener {
    /**
     * Keeps the activity reachable for as long as this holder is referenced.
     */
    public final DepositActivity activity;

    public DepositActivityHolder(DepositActivity activity) {
        this.activity = activity;
    }

    /**
     * A finished payment changes the balance, so the deposit screen reads it again.
     */
    @Override
    public void onPayResult(String payload) {
        if (!activity.isFinishing()) {
            activity.getDepositMethod();
        }
    }
}
