/*
 * Shows the details of one deposit or withdrawal record. The static start method puts a withdraw
 * flag and a FeeRecord into an Intent. initData reads them back under the same two keys and fills
 * in the title, amount, time, order id and status. initData writes to the views that initView
 * assigns, so it must run after initView. The back arrow is the only view that reacts to clicks.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.lottery.model.FeeRecord;
import com.zaldaria.android.agentnga.R;

import lib.base.util.KeyboardUtils;
import org.aspectj.lang.JoinPoint;

/**
 * 存/取款详情
 */
public class DepositOrWithdrawDetailsActivity extends BaseActivity{

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart startJoinPoint;

    /**
     * The two extra keys must stay identical to the ones initData reads, or the screen opens with
     * the deposit title and no record.
     */
    @DebugLog
    public static void start(Context context, boolean isWithdraw, FeeRecord bean) {

        final Intent intent = new Intent(context, DepositOrWithdrawDetailsActivity.class);
        // 是否取款
        intent.putExtra("depositOrWithdraw", isWithdraw);
        // 明细记录
        intent.putExtra("depositOrWithdrawObject", bean);
        context.startActivity(intent);
    }

    public ImageView backButton;

    public TextView titleView;
    public TextView nameView;
    public TextView timeView;
    public TextView orderView;
    public TextView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.deposit_or_withdraw_details_activity;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_toolbar_currency_back);
        titleView = findViewById(R.id.tv_toolbar_currency_title);
        nameView = findViewById(R.id.tv_deposit_or_withdraw_details_name);
        timeView = findViewById(R.id.tv_deposit_or_withdraw_details_time);
        orderView = findViewById(R.id.tv_deposit_or_withdraw_details_order);
        statusView = findViewById(R.id.tv_deposit_or_withdraw_details_status);

        // Registers the back arrow so that its taps reach onClick below.
        setOnClickListener(backButton);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // The flag picks the toolbar title: true gives the withdrawal title, false the deposit
        // title.
        boolean isWithdraw = getBoolean("depositOrWithdraw");
        titleView.setText(getString(isWithdraw ? R.string.deposit_or_withdraw_details_title_withdraw : R.string.deposit_or_withdraw_details_title_deposit));

        FeeRecord bean = (FeeRecord) getSerializable("depositOrWithdrawObject");
        // With no record in the extras, only the title is set and the other views keep their
        // layout text.
        if (bean != null) {
            // only touches AppConfig so that its static setup runs
            // Withdrawals get a "-" prefix and deposits a "+", then the naira sign, a space and
            // the fee, so a withdrawal with fee 500 reads "-₦ 500".
            nameView.setText((isWithdraw ? "-" : "+") + "\u20a6" + " " + bean.getFee());
            // The time and order strings are format templates from resources, each filled with a
            // single value.
            timeView.setText(String.format(getString(R.string.deposit_or_withdraw_details_time), bean.getCreated_at()));
            orderView.setText(String.format(getString(R.string.deposit_or_withdraw_details_order), bean.getId()));
            statusView.setText(bean.getStatus());
            // A fee_status of exactly 1 colours the status with textColor2; any other value uses
            // the hint colour.
            statusView.setTextColor(getResources().getColor(1 == bean.getFee_status() ? R.color.textColor2 : R.color.common_text_hint_color));
        }
    }

    @Override
    @DelayMillis
    public void onClick(View view) {
        // Clicks are matched by view identity, so only the back arrow closes the screen.
        if (view == backButton) {
            finish();
        }
    }

    /**
     * The toolbar's right-button and title callbacks do nothing on this screen.
     */
    @Override
    public void onRightClick(View rightView) {
    }

    @Override
    public void onTitleClick(View titleView) {
    }

    /**
     * Each keyboard method passes this activity and the target view on to KeyboardUtils.
     */
    @Override
    public void toggleSoftInput(View targetView) {
        KeyboardUtils.toggleSoftInput(this, targetView);
    }

    @Override
    public void showKeyboard(View targetView) {
        KeyboardUtils.showKeyboard(this, targetView);
    }

    @Override
    public void hideKeyboard(View targetView){
        KeyboardUtils.hideKeyboard(this, targetView);
    }
}
