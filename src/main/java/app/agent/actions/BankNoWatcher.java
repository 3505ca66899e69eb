package app.agent.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldaria.android.agent.ui.activity.BankInfoLoadCallback;

/**
 * Watches the masked account number: the first edit clears it, so that a new number is typed
 * whole rather than mixed with the mask.
 */
public final class BankNoWatcher implements TextWatcher {

    public final BankInfoLoadCallback callback;

    public BankNoWatcher(BankInfoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.bankInfoActivity.bankNoEdit.removeTextChangedListener(this);
        if (s.toString().contains("*")) {
            s.clear();
        }
    }
}
