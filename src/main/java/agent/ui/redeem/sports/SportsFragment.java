/*
 * Sports lottery purchase screen: it shows the account balance, takes an amount and checks it
 * before a purchase. initData reads a stored min-max range and ends by calling refresh, which
 * fetches the account from the server and saves it in SessionStore; onResume and the Next check
 * read the balance back from there. On Next, an empty amount, an amount outside the range, or one
 * above the balance stops the flow, the last with a dialog offering a deposit. Otherwise a
 * SportsBuyDialog shows cost and commission and receives an AmountHolder. buySports posts a
 * purchase of a given amount and hands the reply to SportsBuyCallback.
 */
package agent.ui.redeem.sports;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.DelayMillis;
import app.annotation.HttpRequestMarker;
import app.base.BaseFragment;
import app.dialog.NoTitleCallback;
import app.dialog.NoTitleDialog;
import app.dialog.SportsBuyDialog;
import app.json.JsonUtils;
import app.lottery.model.BankAccount;
import app.util.SessionStore;
import app.util.ValueUtils;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.BalanceApi;
import com.zaldaria.android.agent.http.request.SportsBuyApi;
import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.SportsRecordListActivity;
import com.zaldaria.android.agentnga.R;
import com.tencent.mmkv.MMKV;
import timber.log.Timber;
import com.hjq.toast.ToastUtils;
import lib.base.DialogHandle;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;

/**
 * 体育彩票
 */
public final class SportsFragment extends BaseFragment<HomeActivity> {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart buyStaticPart;
    public static Annotation buyAnnotation;
    /**
     * Lower and upper limit as strings, taken from the stored range with commas removed; stays
     * null when no range is stored, and then no limit is checked.
     */
    public String[] amountRange;

    /**
     * Assigned in initView; initData and onResume use them without null checks, so they rely on
     * initView having run first.
     */
    public TextView titleText;
    public ImageView refreshButton;
    public ImageView recordButton;
    public TextView balanceText;
    public TextView currencyText;
    public TextView selectAmountTitleText;
    public ClearEditText amountInput;
    public Button nextButton;

    @Override
    public void onResume() {
        // The balance is redrawn from SessionStore on every resume, and left blank while
        // AppApplication.deviceId is empty.
        super.onResume();
        // 更新余额
        balanceText.setText(TextUtils.isEmpty(AppApplication.deviceId) ? "" : ValueUtils.formatCurrency(SessionStore.getBalance()));
    }

    @Override
    public void onPause() {
        super.onPause();
        amountInput.clearFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sports_fragment;
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.tv_toolbar_refresh_title);
        refreshButton = findViewById(R.id.iv_toolbar_refresh_refresh);
        recordButton = findViewById(R.id.iv_toolbar_refresh_record);
        balanceText = findViewById(R.id.tv_sports_balance);
        currencyText = findViewById(R.id.tv_sports_balance_currency);
        selectAmountTitleText = findViewById(R.id.tv_sports_select_amount_title);
        amountInput = findViewById(R.id.et_sports_select_amount);
        nextButton = findViewById(R.id.btn_sports_next);

        // One handler, onClick, serves all three buttons and tells them apart by identity.
        setOnClickListener(refreshButton, recordButton, nextButton);
    }

    @Override
    public void initData() {
        titleText.setText(getString(R.string.sports_title));
        currencyText.setText("\u20a6");
        selectAmountTitleText.setText(String.format(getString(R.string.sports_select_amount), "NGN"));

        MMKV mmkv = MMKV.defaultMMKV();
        // Without an MMKV instance the range counts as empty. A stored value such as
        // "1,000-50,000" loses its commas and splits into {"1000", "50000"}.
        String range = mmkv != null ? mmkv.decodeString("sportsAmountRange") : "";
        if (!TextUtils.isEmpty(range)) {
            amountRange = range.replace(",", "").split("-");
        }
        // The hint shows the range exactly as stored, commas and dash included.
        amountInput.setHint(range);

        // refresh posts the balance request; its reply updates SessionStore and balanceText.
        refresh();
    }

    @Override
    @DelayMillis
    public void onClick(View v) {
        // Checks on Next run in order empty, range, balance, and the first one that fails ends the
        // click.
        if (v == refreshButton) {
            refresh();
        } else if (v == recordButton) {
            startActivity(SportsRecordListActivity.class);
        } else if (v == nextButton) {
            // A null Editable and an empty string both count as no amount.
            if (amountInput.getText() == null || TextUtils.isEmpty(amountInput.getText().toString())) {
                ToastUtils.show(getString(R.string.sports_amount_empty));
                return;
            }
            int amount = Integer.parseInt(amountInput.getText().toString());
            // Both limits are inclusive: with 100-10000, both 100 and 10000 pass and 99 is
            // rejected.
            // Without a stored lower and upper limit, no range is checked.
            if (amountRange != null && amountRange.length > 1
                    && (amount < Integer.parseInt(amountRange[0]) || amount > Integer.parseInt(amountRange[1]))) {
                // The message re-reads the stored range and turns its dash into " and ", so
                // "100-10000" appears as "100 and 10000" in the format string.
                MMKV mmkv = MMKV.defaultMMKV();
                ToastUtils.show(String.format(getString(R.string.sports_amount_range),
                        (mmkv != null ? mmkv.decodeString("sportsAmountRange") : "").replace("-", " and ")));
                return;
            }
            // An empty stored balance counts as 0, so any positive amount then leads to the
            // insufficient-balance dialog.
            double balance = 0;
            String b2 = SessionStore.getBalance();
            if (!TextUtils.isEmpty(b2)) {
                balance = Double.parseDouble(b2);
            }
            // An amount equal to the balance passes: with balance 500.0, an amount of 500 reaches
            // the purchase dialog and 501 gets the deposit prompt.
            if ((double) amount > balance) {
                NoTitleDialog dialog = new NoTitleDialog(getContext());// 余额不足
                dialog.titleView2.setText(getString(R.string.dialog_balance_insufficient_body));
                dialog.confirmView.setText(getString(R.string.dialog_balance_insufficient_deposit));
                dialog.setCancelText(getString(R.string.dialog_common_cancel));
                // onCancel is empty; only confirm acts, by opening the deposit screen.
                dialog.callback = new NoTitleCallback() {
                    @Override
                    public void onCancel(DialogHandle handle) {
                    }

                    @Override
                    public void onConfirm(DialogHandle handle) {
                        SportsFragment.this.startActivity(DepositActivity.class);
                    }
                };
                dialog.show();

            } else {
                SportsBuyDialog sportsBuyDialog = new SportsBuyDialog(getContext());
                MMKV mmkv = MMKV.defaultMMKV();
                // Commission is the amount times the stored sportsCommissionRatio, or 0.0 without
                // MMKV: amount 1000 with ratio 0.05 formats 50.0 after the plus sign.
                String commission = "+\u20a6 " + ValueUtils.formatCurrency(
                        amount * (mmkv != null ? mmkv.decodeDouble("sportsCommissionRatio") : 0.0));
                // The cost is the bare amount with a minus sign; the commission is not taken off
                // it.
                String cost = "-\u20a6 " + ValueUtils.formatCurrency(amount);
                sportsBuyDialog.orderSubtotalView.setText(cost);
                sportsBuyDialog.commissionView.setText(commission);
                // Only amounts that passed every check above reach the dialog, through this
                // holder.
                sportsBuyDialog.holder = new AmountHolder(this, amount);
                sportsBuyDialog.show();
            }
        }
    }

    /**
     * Posts the purchase for the given amount with this fragment as request owner; the reply goes
     * to SportsBuyCallback, which also takes this fragment as its listener.
     */
    @HttpRequestMarker
    public void buySports(int amount) {
        PostRequest request = new PostRequest(this);
        request.api(new SportsBuyApi(amount));
        request.request(new SportsBuyCallback(this, this));
    }

    /**
     * Fetches the account with BalanceApi(0) and saves the returned figures through
     * SessionStore.saveAccountSummary before showing the balance.
     */
    @HttpRequestMarker
    public void refresh() {
        PostRequest request = new PostRequest(this);
        request.api(new BalanceApi(0));
        request.request(new HttpCallback(this) {
            @Override
            public void onSucceed(Object data) {
                Timber.d((String) data, new Object[0]);
                BankAccount account = JsonUtils.fromJson((String) data, BankAccount.class);
                // A reply that parses to null leaves both the stored summary and the text
                // unchanged.
                if (null != account) {
                    SessionStore.saveAccountSummary(account.getBalance(), account.getPresent_money(), account.getTotal_income(),
                            account.getToday_num(), account.getToday_income(), account.getMobile());
                    // The text is read back from SessionStore rather than from the parsed account,
                    // so it matches what onResume shows.
                    if (balanceText != null) balanceText.setText(ValueUtils.formatCurrency(SessionStore.getBalance()));
                }
            }
        });
    }
}
