/*
 * Sells a phone recharge either to someone's number (transfer tab) or as a card (card tab),
 * checking the amount against the agent's spendable balance. initData shows the cached balance and
 * requests the recharge config, while switchTab swaps which two-column grid is visible and copies
 * that grid's selected CommissionItem into selectedItem. Pressing Next reads selectedItem and the
 * balance stored in SessionStore. It then opens either an insufficient-balance dialog that leads
 * to DepositActivity, or a RechargeDialog whose confirm callback is the transfer or card submit
 * task. The refresh icon fetches the balance again, stores it in SessionStore and repeats the
 * config request.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.annotation.DelayMillis;
import app.annotation.MethodMarker;
import app.base.BaseActivity;
import app.json.JsonUtils;
import app.lottery.model.BankAccount;
import app.lottery.model.CommissionItem;
import app.agent.actions.RechargeCardSubmitTask;
import app.agent.actions.RechargeCardsListCallback;
import app.agent.actions.RechargeTransferSubmitTask;
import app.agent.adapters.RechargeCardsAdapter;
import app.dialog.NoTitleCallback;
import app.dialog.NoTitleDialog;
import app.dialog.RechargeDialog;
import app.util.SessionStore;
import app.util.ValueUtils;

import com.zaldaria.android.agent.http.request.BalanceApi;
import com.zaldaria.android.agent.http.request.RechargeConfigApi;
import com.zaldaria.android.agentnga.R;

import java.math.BigDecimal;
import timber.log.Timber;
import com.hjq.toast.ToastUtils;
import lib.base.DialogHandle;
import lib.base.util.KeyboardUtils;
import org.aspectj.lang.JoinPoint;

public final class RechargeCardsActivity extends BaseActivity {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart joinPoint, startJoinPoint;
    public android.widget.ImageView ivBack;
    public android.widget.ImageView ivRefresh;
    public android.widget.ImageView ivRecord;
    public android.widget.TextView tvTitle;
    public com.google.android.material.radiobutton.MaterialRadioButton rbSomeone;
    public com.google.android.material.radiobutton.MaterialRadioButton rbCard;
    public android.widget.TextView tvBalance;
    public android.widget.TextView tvCurrency;
    public android.widget.TextView tvSelectAmountTitle;
    public androidx.recyclerview.widget.RecyclerView rvSelectAmount;
    public androidx.recyclerview.widget.RecyclerView rvSelectCards;
    public android.widget.LinearLayout layoutSomeonePhone;
    public android.widget.TextView tvArea;
    public com.hjq.widget.view.ClearEditText etPhone;
    public android.widget.TextView tvSubtotal;
    public android.widget.TextView tvCommission;
    public android.widget.Button btnNext;
    // Lists and adapters are filled by RechargeCardsListCallback
    public java.util.List<CommissionItem> amountList;
    public java.util.List<CommissionItem> cardsList;
    public RechargeCardsAdapter adapterAmount;
    public RechargeCardsAdapter adapterCards;
    /**
     * The item whose price and commission are shown and charged; switchTab sets it from the
     * visible adapter's selectedIndex, and it stays null until a list has items, which makes Next
     * do nothing.
     */
    public CommissionItem selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_cards_activity;
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_toolbar_refresh_back);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle = findViewById(R.id.tv_toolbar_refresh_title);
        ivRefresh = findViewById(R.id.iv_toolbar_refresh_refresh);
        ivRecord = findViewById(R.id.iv_toolbar_refresh_record);
        rbSomeone = findViewById(R.id.rb_recharge_cards_someone);
        rbCard = findViewById(R.id.rb_recharge_cards_card);
        tvBalance = findViewById(R.id.tv_recharge_cards_balance);
        tvCurrency = findViewById(R.id.tv_recharge_cards_currency);
        tvSelectAmountTitle = findViewById(R.id.tv_recharge_cards_select_amount_title);
        rvSelectAmount = findViewById(R.id.rv_recharge_cards_select_amount);
        // Two columns per row, and canScrollVertically returns false, so this grid never scrolls
        // vertically by itself.
        rvSelectAmount.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSelectCards = findViewById(R.id.rv_recharge_cards_select_cards);
        rvSelectCards.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        layoutSomeonePhone = findViewById(R.id.ll_recharge_cards_someone_phone);
        tvArea = findViewById(R.id.tv_recharge_cards_area);
        etPhone = findViewById(R.id.et_recharge_cards_phone_number);
        tvSubtotal = findViewById(R.id.tv_recharge_cards_order_subtotal);
        tvCommission = findViewById(R.id.tv_recharge_cards_commission);
        btnNext = findViewById(R.id.btn_recharge_cards_next);
        // Each of these views is routed to onClick, which tells them apart by identity.
        setOnClickListener(ivBack, ivRefresh, ivRecord, rbSomeone, rbCard, btnNext);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.recharge_cards_title));
        // Shows the balance already cached in SessionStore, so a value appears before any network
        // reply.
        tvBalance.setText(ValueUtils.formatCurrency(SessionStore.getBalance()));
        tvCurrency.setText("\u20a6");
        tvSelectAmountTitle.setText(String.format(getString(R.string.recharge_cards_select_amount), "NGN"));
        tvArea.setText("+234");
        // Opens on the someone tab; the lists are still null at this point, so selectedItem and
        // the subtotal and commission rows stay unset.
        switchTab(true);
        com.hjq.http.request.PostRequest postRequest = new com.hjq.http.request.PostRequest(this);
        postRequest.api(new RechargeConfigApi());
        // The activity is passed in twice, as the request's owner and as the screen the callback
        // fills.
        postRequest.request(new RechargeCardsListCallback(this, this));
    }

    @Override
    public void onRightClick(android.view.View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    // The network check is woven in through the annotation
    @MethodMarker
    public final void getRefresh() {
        com.hjq.http.request.PostRequest postRequest = new com.hjq.http.request.PostRequest(this);
        postRequest.api(new BalanceApi(0));
        postRequest.request(new com.hjq.http.listener.HttpCallback(this) {
            @Override
            public void onSucceed(Object result) {
                String jsonValue = (String) result;
                Timber.d(jsonValue, new Object[0]);
                BankAccount bankAccount = JsonUtils.fromJson(jsonValue, BankAccount.class);
                // A reply that does not parse leaves both the stored summary and the balance text
                // unchanged.
                if (bankAccount == null) {
                    return;
                }
                // Storing the summary matters beyond the label: the Next check reads its balance
                // and present money back from SessionStore.
                SessionStore.saveAccountSummary(
                        bankAccount.getBalance(),
                        bankAccount.getPresent_money(),
                        bankAccount.getTotal_income(),
                        bankAccount.getToday_num(),
                        bankAccount.getToday_income(),
                        bankAccount.getMobile()
                );
                tvBalance.setText(ValueUtils.formatCurrency(bankAccount.getBalance()));
            }

            @Override
            public void onEnd(okhttp3.Call call) {
                super.onEnd(call);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public final void switchTab(boolean isSomeone) {
        if (isSomeone) {
            layoutSomeonePhone.setVisibility(View.VISIBLE);
            rvSelectAmount.setVisibility(View.VISIBLE);
            rvSelectCards.setVisibility(View.GONE);
            rbSomeone.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_bold));
            rbCard.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
            // The size check keeps the get call off an empty list; selectedIndex must be a valid
            // position in adapterAmount.items.
            if (amountList != null && amountList.size() > 0) {
                selectedItem = adapterAmount.items.get(adapterAmount.selectedIndex);
            }
        } else {
            layoutSomeonePhone.setVisibility(View.GONE);
            rvSelectCards.setVisibility(View.VISIBLE);
            rvSelectAmount.setVisibility(View.GONE);
            rbCard.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_bold));
            rbSomeone.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
            if (cardsList != null && cardsList.size() > 0) {
                selectedItem = adapterCards.items.get(adapterCards.selectedIndex);
            }
        }
        // The subtotal concatenates the raw amount while the commission goes through
        // formatCurrency, so for an amount of 500 the subtotal ends in "500" exactly as getAmount
        // returns it.
        if (selectedItem != null) {
            tvSubtotal.setText("-" + "\u20a6" + " " + selectedItem.getAmount());
            tvCommission.setText("+" + "\u20a6" + " " +
                    ValueUtils.formatCurrency(selectedItem.getCommission()));
        }
    }

    @DelayMillis
    @Override
    public void onClick(android.view.View view) {
        if (view == ivBack) {
            finish();
            return;
        }
        if (view == ivRefresh) {
            // Refreshes both the balance and the recharge config, because either could have
            // changed since the screen opened.
            getRefresh();

            com.hjq.http.request.PostRequest postRequest = new com.hjq.http.request.PostRequest(this);
            postRequest.api(new RechargeConfigApi());
            postRequest.request(new RechargeCardsListCallback(this, this));
            return;
        }
        if (view == ivRecord) {
            startActivity(RechargeRecordActivity.class);
            return;
        }
        if (view == rbSomeone) {
            switchTab(true);
            return;
        }
        if (view == rbCard) {
            switchTab(false);
            // The phone field is hidden on the card tab, so any open keyboard is closed here.
            hideKeyboard(rbCard);
            return;
        }
        if (view == btnNext) {
            if (selectedItem == null) {
                return;
            }
            // Spendable amount: balance minus present money
            BigDecimal b1 = new BigDecimal(SessionStore.getBalance());
            BigDecimal b2 = new BigDecimal(SessionStore.getPresent());
            String presentMoney = b1.subtract(b2).toString();
            // If the subtraction gives an empty string, zero is used as the spendable amount.
            if (TextUtils.isEmpty(presentMoney)) {
                presentMoney = "0";
            }
            // For example, a balance of 1000.50 and present money of 200.25 give "800.25" through
            // BigDecimal, which avoids double rounding in the subtraction, and then 800.25 here.
            double balance = Double.parseDouble(presentMoney);
            DialogHandle.Builder dialogHandle;
            // The phone row is visible only while switchTab has the someone tab active, so this
            // visibility is what tells the two tabs apart.
            if (layoutSomeonePhone.getVisibility() == View.VISIBLE) {
                // A phone number is required only for a transfer, and it is checked before the
                // balance, so an empty field shows the toast even when funds are short.
                if (etPhone.getText() == null || TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(getString(R.string.recharge_cards_phone_empty));
                    return;
                }
                // Only a strictly larger amount is refused: with 800.25 spendable, an item of
                // 800.25 proceeds, while 1000 opens the insufficient-balance dialog.
                if (selectedItem.getAmount() > balance) {
                    NoTitleDialog noTitleDialog = new NoTitleDialog(this);
                    String title = getString(R.string.dialog_balance_insufficient_body);
                    noTitleDialog.titleView2.setText(title);
                    String btnTxt = getString(R.string.dialog_balance_insufficient_deposit);
                    noTitleDialog.confirmView.setText(btnTxt);
                    noTitleDialog.setCancelText(getString(R.string.dialog_common_cancel));
                    noTitleDialog.callback = new NoTitleCallback() {
                        @Override
                        public void onCancel(DialogHandle dialogHandle) {
                        }

                        @Override
                        public void onConfirm(DialogHandle dialogHandle) {
                            // Confirm sends the agent to deposit funds, while cancel only closes
                            // the dialog.
                            startActivity(DepositActivity.class);
                        }
                    };
                    dialogHandle = noTitleDialog;
                } else {
                    // The confirmation dialog repeats the subtotal and commission in the same
                    // format as the screen, and also shows the phone number being recharged.
                    RechargeDialog dialog = new RechargeDialog(this);
                    String commissionTxt = "+" + "\u20a6" + " "
                            + ValueUtils.formatCurrency(selectedItem.getCommission());
                    String subtotalTxt = "-" + "\u20a6" + " "
                            + selectedItem.getAmount();
                    String phoneTxt = etPhone.getText().toString();
                    dialog.orderSubtotalView.setText(subtotalTxt);
                    dialog.commissionView.setText(commissionTxt);
                    dialog.phoneLayout.setVisibility(View.VISIBLE);
                    dialog.phoneView.setText(phoneTxt);
                    // RechargeTransferSubmitTask receives the activity and handles the dialog's
                    // confirm for a phone recharge.
                    dialog.callback = new RechargeTransferSubmitTask(this);
                    dialogHandle = dialog;
                }
            } else {
                // The card branch runs the same balance rule but needs no phone number.
                if (selectedItem.getAmount() > balance) {
                    NoTitleDialog noTitleDialog = new NoTitleDialog(this);
                    String title = getString(R.string.dialog_balance_insufficient_body);
                    noTitleDialog.titleView2.setText(title);
                    String btnTxt = getString(R.string.dialog_balance_insufficient_deposit);
                    noTitleDialog.confirmView.setText(btnTxt);
                    noTitleDialog.setCancelText(getString(R.string.dialog_common_cancel));
                    noTitleDialog.callback = new NoTitleCallback() {
                        @Override
                        public void onCancel(DialogHandle dialogHandle) {
                        }

                        @Override
                        public void onConfirm(DialogHandle dialogHandle) {
                            startActivity(DepositActivity.class);
                        }
                    };
                    dialogHandle = noTitleDialog;
                } else {
                    RechargeDialog dialog = new RechargeDialog(this);
                    String commissionTxt = "+" + "\u20a6" + " "
                            + ValueUtils.formatCurrency(selectedItem.getCommission());
                    String subtotalTxt = "-" + "\u20a6" + " "
                            + selectedItem.getAmount();
                    dialog.orderSubtotalView.setText(subtotalTxt);
                    dialog.commissionView.setText(commissionTxt);
                    // A card purchase has no target number, so the dialog's phone row is hidden.
                    dialog.phoneLayout.setVisibility(View.GONE);
                    // RechargeCardSubmitTask handles confirm here instead of the transfer task.
                    dialog.callback = new RechargeCardSubmitTask(this);
                    dialogHandle = dialog;
                }
            }
            // Each of the four branches above assigns dialogHandle, so exactly one dialog is shown
            // per click that gets this far.
            dialogHandle.show();
        }
    }

    @Override
    public void toggleSoftInput(View v) {
        // The three keyboard overrides all delegate to KeyboardUtils with this activity.
        KeyboardUtils.toggleSoftInput(this, v);
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }
}
