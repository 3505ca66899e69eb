/*
 * Builds the account screen shown inside HomeActivity. It binds the balance views and menu rows
 * and fills them from SessionStore on every resume. Taps go to other screens, a logout
 * confirmation dialog, a balance refresh or a withdrawable-amount popup. Logout and refresh both
 * go through a PostRequest built on this fragment, and the logout reply is handled by
 * LogoutCallback, which calls back into updateBalanceDisplay. The refresh saves the server's
 * figures into SessionStore first and then derives the withdrawable amount from the stored values,
 * so the screen and the session stay in step.
 */
package agent.ui.redeem.sports;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.annotation.MethodMarker;
import app.annotation.DelayMillis;
import app.base.BaseFragment;
import app.json.JsonUtils;
import app.lottery.model.BankAccount;
import app.popup.WithdrawQuestionPopup;
import app.dialog.NoTitleCallback;
import app.dialog.NoTitleDialog;
import app.util.SessionStore;
import app.util.ValueUtils;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.BalanceApi;
import com.zaldaria.android.agent.http.request.LogoutApi;
import com.zaldaria.android.agent.ui.activity.AboutActivity;
import com.zaldaria.android.agent.ui.activity.BankInfoActivity;
import com.zaldaria.android.agent.ui.activity.ChangePassActivity;
import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawListActivity;
import com.zaldaria.android.agent.ui.activity.FinancialListActivity;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.WebIntroductionDetailsActivity;
import com.zaldaria.android.agent.ui.activity.WithdrawActivity;
import com.zaldaria.android.agentnga.R;

import java.math.BigDecimal;
import timber.log.Timber;
import lib.base.DialogHandle;

public final class MeFragment extends BaseFragment<HomeActivity> {

    /**
     * View fields are bound in initView and are null before then; refreshBalance guards two of
     * them against that.
     */
    public TextView phoneText;
    public ImageView logoutIcon;
    public TextView totalBalanceText;
    public TextView totalBalanceCurrencyText;
    public TextView withdrawableText;
    public TextView withdrawableCurrencyText;
    public ImageView refreshIcon;
    public ImageView withdrawableQuestionIcon;
    public Button depositButton;
    public Button withdrawButton;
    public RelativeLayout depositRecordLayout;
    public RelativeLayout withdrawRecordLayout;
    public RelativeLayout financialDetailsLayout;
    public RelativeLayout changePasswordLayout;
    public RelativeLayout bankInfoLayout;
    public RelativeLayout scratchWinLayout;
    public RelativeLayout newVersionLayout;
    public RelativeLayout aboutLayout;

    @Override
    public int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    public void initView() {
        phoneText = findViewById(R.id.tv_me_phone);
        logoutIcon = findViewById(R.id.iv_me_logout);
        totalBalanceText = findViewById(R.id.tv_me_total_balance);
        totalBalanceCurrencyText = findViewById(R.id.tv_me_total_balance_currency);
        withdrawableText = findViewById(R.id.tv_me_withdrawable);
        withdrawableCurrencyText = findViewById(R.id.tv_me_withdrawable_currency);
        refreshIcon = findViewById(R.id.iv_me_refresh);
        withdrawableQuestionIcon = findViewById(R.id.iv_me_withdrawable_question);
        depositButton = findViewById(R.id.btn_me_deposit);
        withdrawButton = findViewById(R.id.btn_me_withdraw);
        depositRecordLayout = findViewById(R.id.rl_me_deposit_record);
        withdrawRecordLayout = findViewById(R.id.rl_me_withdraw_record);
        financialDetailsLayout = findViewById(R.id.rl_me_financial_details);
        changePasswordLayout = findViewById(R.id.rl_me_change_password);
        bankInfoLayout = findViewById(R.id.rl_me_bank_information);
        scratchWinLayout = findViewById(R.id.rl_me_scratch_win);
        newVersionLayout = findViewById(R.id.rl_me_new_version);
        aboutLayout = findViewById(R.id.rl_me_about_us);
        // Each view registered here arrives in onClick, which tells them apart by reference
        // comparison.
        setOnClickListener(logoutIcon,
                refreshIcon,
                depositButton,
                withdrawButton,
                withdrawableQuestionIcon,
                depositRecordLayout,
                withdrawRecordLayout,
                financialDetailsLayout,
                changePasswordLayout,
                bankInfoLayout,
                scratchWinLayout,
                newVersionLayout,
                aboutLayout);
    }

    @Override
    public void initData() {
        // The naira sign is set once here; the amounts beside it are filled as plain formatted
        // numbers by updateBalanceDisplay and refreshBalance.
        totalBalanceCurrencyText.setText("₦");
        withdrawableCurrencyText.setText("₦");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing from SessionStore on every resume shows whatever the session holds without a
        // network call; fresh server figures need refreshBalance.
        updateBalanceDisplay();
    }

    @Override
    @DelayMillis()
    public void onClick(View view) {
        // Logout is not sent at once: it only runs from the dialog's confirm callback, and cancel
        // does nothing.
        if (view == logoutIcon) {
            NoTitleDialog dialog = new NoTitleDialog(attachActivity);
            dialog.setMessageText(getString(R.string.dialog_logout_body));
            dialog.setConfirmText(getString(R.string.dialog_logout_yes));
            dialog.setCancelText(getString(R.string.dialog_logout_no));
            dialog.setCallback(new NoTitleCallback() {
                @Override
                public void onConfirm(DialogHandle handle) {
                    logout();
                }

                @Override
                public void onCancel(DialogHandle handle) {

                }
            });
            dialog.show();
        } else if (view == refreshIcon) {
            refreshBalance();
        } else if (view == depositButton) {
            startActivity(DepositActivity.class);
        } else if (view == withdrawButton) {
            // Only an is-complete value of 2 opens the withdraw screen; any other value sends the
            // user to bank info instead.
            if (2 == SessionStore.getIsComplete()) {
                startActivity(WithdrawActivity.class);
            } else {
                startActivity(BankInfoActivity.class);
            }
        } else if (view == withdrawableQuestionIcon) {
            // The first figure reuses the withdrawable text exactly as displayed, while the second
            // is formatted fresh from the stored present amount, and both get the naira sign.
            WithdrawQuestionPopup popup = new WithdrawQuestionPopup(attachActivity,
                    "₦" + withdrawableText.getText().toString(),
                    "₦" + ValueUtils.formatCurrency(SessionStore.getPresent()));
            // Integer arithmetic shifts the popup left by about three quarters of the icon width:
            // a 42 px icon gives 42 / 4 = 10, then 10 * -3 = -30.
            popup.setXOffset(withdrawableQuestionIcon.getWidth() / 4 * -3);
            popup.showAsDropDown(withdrawableQuestionIcon);
        } else if (view == depositRecordLayout) {
            // The boolean picks the list type: false from the deposit-record row, true from the
            // withdrawal-record row.
            DepositOrWithdrawListActivity.start(attachActivity, false);
        } else if (view == withdrawRecordLayout) {
            DepositOrWithdrawListActivity.start(attachActivity, true);
        } else if (view == financialDetailsLayout) {
            startActivity(FinancialListActivity.class);
        } else if (view == changePasswordLayout) {
            startActivity(ChangePassActivity.class);
        } else if (view == bankInfoLayout) {
            startActivity(BankInfoActivity.class);
        } else if (view == scratchWinLayout) {
            WebIntroductionDetailsActivity.start(attachActivity, "40000");
        } else if (view == aboutLayout) {
            startActivity(AboutActivity.class);
        }
    }

    /**
     * 退出
     */
    @MethodMarker
    public final void logout() {
        // The reply goes to LogoutCallback, which needs this fragment both for its activity and to
        // redraw the balances after the session is cleared.
        PostRequest request = new PostRequest(this);
        request.api(new LogoutApi());
        request.request(new LogoutCallback(this, this));
    }

    /**
     * 刷新余额
     */
    @MethodMarker
    public void refreshBalance() {
        PostRequest request = new PostRequest(this);
        request.api(new BalanceApi(0));
        request.request(new HttpCallback<String>(this) {
            @Override
            public void onSucceed(String result) {
                Timber.d(result, new Object[0]);
                // A null parse leaves both the session and the screen unchanged.
                BankAccount bankAccount = JsonUtils.fromJson(result, BankAccount.class);
                if (bankAccount != null) {
                    // The server figures are stored first because the withdrawable amount below is
                    // computed from SessionStore, not from the parsed object.
                    SessionStore.saveAccountSummary(
                            bankAccount.getBalance(),
                            bankAccount.getPresent_money(),
                            bankAccount.getTotal_income(),
                            bankAccount.getToday_num(),
                            bankAccount.getToday_income(),
                            bankAccount.getMobile());
                    // These checks skip only the UI writes when a view is not bound yet; the
                    // session save above has already happened.
                    if (totalBalanceText != null) {
                        totalBalanceText.setText(ValueUtils.formatCurrency(bankAccount.getBalance()));
                    }

                    // Withdrawable equals balance minus present, computed in exact decimal
                    // arithmetic. For example, a balance of 1500.50 and a present of 200.25 give
                    // 1300.25, which is then formatted.
                    BigDecimal balanceDecimal = new BigDecimal(SessionStore.getBalance());
                    BigDecimal presentDecimal = new BigDecimal(SessionStore.getPresent());

                    if (withdrawableText != null) {
                        withdrawableText.setText(ValueUtils.formatCurrency(balanceDecimal.subtract(presentDecimal).toString()));
                    }
                }
            }
        });
    }



    /**
     * Called from onResume and from LogoutCallback after a logout; it assumes initView has already
     * bound the views.
     */
    public final void updateBalanceDisplay() {
        // An empty device id blanks the phone and both amounts. Otherwise all three come from
        // SessionStore, with withdrawable computed as balance minus present just as in
        // refreshBalance, for example 800 and 50 giving 750.
        if (TextUtils.isEmpty(AppApplication.deviceId)) {
            phoneText.setText("");
            totalBalanceText.setText("");
            withdrawableText.setText("");
        } else {
            phoneText.setText(SessionStore.getMobile());
            totalBalanceText.setText(ValueUtils.formatCurrency(SessionStore.getBalance()));
            BigDecimal balanceDecimal = new BigDecimal(SessionStore.getBalance());
            BigDecimal presentDecimal = new BigDecimal(SessionStore.getPresent());
            withdrawableText.setText(ValueUtils.formatCurrency(balanceDecimal.subtract(presentDecimal).toString()));
        }
    }
}
