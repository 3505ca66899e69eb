/*
 * A withdrawal screen that shows the withdrawable amount, worked out from the balance and
 * held-back figures in SessionStore. It sends a WithdrawApi request with the typed amount and
 * password. After an answer with ret 1, refreshBalance fetches the account again, saves its
 * summary back into SessionStore and redraws the withdrawable line from the stored values. Holder
 * carries the activity to HideViewRunnable, which is posted 300 ms after setup.
 */
package com.zaldaria.android.agent.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.agent.actions.HideViewRunnable;
import app.base.BaseActivity;
import app.json.JsonUtils;
import app.lottery.model.BankAccount;
import app.lottery.model.MessageResponse;
import app.util.SessionStore;
import app.util.ValueUtils;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.zaldaria.android.agent.http.request.BalanceApi;
import com.zaldaria.android.agent.http.request.WithdrawApi;
import com.zaldaria.android.agentnga.R;


/**
 * 提款: sends an amount and the withdraw password; on success the balance is read again.
 */
public final class WithdrawActivity extends BaseActivity {

    /** Carries the activity to the task that hides the loading view. */
    public static final class Holder {
        public final WithdrawActivity activity;

        public Holder(WithdrawActivity activity) {
            this.activity = activity;
        }
    }

    public View backView;
    public TextView titleView;
    public TextView withdrawableView;
    public EditText amountInput;
    public EditText passwordInput;
    public View withdrawButton;
    public View loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_activity;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_toolbar_currency_back);
        titleView = findViewById(R.id.tv_toolbar_currency_title);
        withdrawableView = findViewById(R.id.tv_withdraw_withdrawable);
        amountInput = findViewById(R.id.et_withdraw_amount);
        passwordInput = findViewById(R.id.et_withdraw_password);
        withdrawButton = findViewById(R.id.btn_withdraw);
        loadingView = findViewById(R.id.pb_withdraw_loading);
        setOnClickListener(backView, withdrawButton);
    }

    @Override
    public void initData() {
        titleView.setText(getString(R.string.withdraw_title));
        showWithdrawable();
        // Posting through BaseActivity.postDelayed ties the runnable to this activity, so
        // onDestroy cancels it if it has not run yet.
        postDelayed(new HideViewRunnable(new Holder(this)), 300);
    }

    /** The balance less what is held back (present). */
    public void showWithdrawable() {
        // Empty stored values count as 0; any other value must parse as a number, or parseDouble
        // throws.
        double balance = TextUtils.isEmpty(SessionStore.getBalance()) ? 0 : Double.parseDouble(SessionStore.getBalance());
        double present = TextUtils.isEmpty(SessionStore.getPresent()) ? 0 : Double.parseDouble(SessionStore.getPresent());
        // For example, a balance of "5000" and a present of "1200" give 3800, which is formatted
        // by ValueUtils and shown after the currency sign.
        withdrawableView.setText(String.format(getString(R.string.withdraw_withdrawable),
                "\u20a6" + ValueUtils.formatCurrency(balance - present)));
    }

    @Override
    public void onClick(View view) {
        if (view == backView) {
            finish();
        } else if (view == withdrawButton) {
            // The amount is trimmed, but the password is taken as typed, so spaces in it count.
            String amount = amountInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            // Both fields are required, or only a toast shows and no request is sent; the amount
            // is not checked against the withdrawable figure here.
            if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(password)) {
                ToastUtils.show(R.string.withdraw_empty_tips);
                return;
            }
            hideKeyboard(amountInput);
            PostRequest request = new PostRequest(this);
            // Only the amount and the password come from the form; the other constructor arguments
            // are fixed.
            request.api(new WithdrawApi(amount, 1, password, 0, "", ""));
            request.request(new HttpCallback<String>(this) {
                @Override
                public void onSucceed(String result) {
                    MessageResponse response = JsonUtils.fromJson(result, MessageResponse.class);
                    if (response == null) {
                        return;
                    }
                    // The server's message is shown whatever the ret value is.
                    ToastUtils.show(response.getMessage());
                    // A ret of 1 clears the form and fetches the balance again; any other value
                    // leaves the inputs for correction.
                    if (1 == response.getRet()) {
                        amountInput.setText("");
                        passwordInput.setText("");
                        refreshBalance();
                    }
                }
            });
        }
    }

    /** Reads the balance again and keeps it, as the other screens show it. */
    public void refreshBalance() {
        PostRequest request = new PostRequest(this);
        request.api(new BalanceApi(0));
        request.request(new HttpCallback<String>(this) {
            @Override
            public void onSucceed(String result) {
                BankAccount account = JsonUtils.fromJson(result, BankAccount.class);
                if (account != null) {
                    // The store is updated before showWithdrawable, which reads it back, so this
                    // order matters.
                    SessionStore.saveAccountSummary(account.getBalance(), account.getPresent_money(),
                            account.getTotal_income(), account.getToday_num(), account.getToday_income(),
                            account.getMobile());
                    showWithdrawable();
                }
            }
        });
    }

    @Override
    public void onTitleClick(View view) {
    }
}
