/*
 * Applies a bank picked in a selection popup to BankInfoActivity: it stores the chosen index and
 * shows that bank's name in white text.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.BankInfoActivity;
import com.zaldaria.android.agentnga.R;

import app.popup.BankSelectCallback;

public class BankInfoSelectListener implements BankSelectCallback {
    public final BankInfoActivity activity;

    public BankInfoSelectListener(BankInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int i) {
        // A result of -1 falls back to index 0, so onConfirm(-1) shows bankNGNames.get(0).
        activity.bankNGIndex = i == -1 ? 0 : i;
        activity.bankText.setText(activity.bankNGNames.get(activity.bankNGIndex));
        activity.bankText.setTextColor(activity.getResources().getColor(R.color.white));

    }

    @Override
    public void onCancel() {

    }
}
