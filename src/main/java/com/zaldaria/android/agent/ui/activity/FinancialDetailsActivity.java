/*
 * Shows the details of one AccountLog, which start passes as an extra under the key initData
 * reads. initView finds the views and initData fills them, so initData needs the views already
 * found. The sign of deal_money decides the look: a value containing a minus gets a minus-prefixed
 * unit in textColor8, and any other gets a plus-prefixed unit in textColor2. Time, type
 * description and order id are set through formatted string resources.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.base.util.KeyboardUtils;

import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.base.UrlConfig;
import app.lottery.model.AccountLog;
import app.util.ValueUtils;
import com.zaldaria.android.agentnga.R;
import org.aspectj.lang.JoinPoint;

public final class FinancialDetailsActivity extends BaseActivity {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart joinPoint;

    public ImageView backIcon;
    public TextView titleText,nameText,timeText,orderText,moneyText,currencyText;

    @DebugLog
    public static void start(Context context,AccountLog financialBean){
        Intent intent = new Intent(context,FinancialDetailsActivity.class);
        intent.putExtra("financialObject",financialBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.financial_details_activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        titleText.setText(getString(R.string.financial_details_title));

        // If this yields null, only the title is set.
        AccountLog accountLog = (AccountLog) getSerializable("financialObject");
        if (accountLog != null){
            // getDeal_money must not be null here. For example, "-150.00" shows "-" with the unit
            // and formatCurrency("150.00"), and "150.00" shows "+" with the unit.
            if (accountLog.getDeal_money().contains("-")){
                currencyText.setText("-"+ UrlConfig.salaryUnit);
                currencyText.setTextColor(getResources().getColor(R.color.textColor8));
                // replaceAll removes every minus, so the only sign shown is the one beside the
                // unit.
                moneyText.setText(ValueUtils.formatCurrency(accountLog.getDeal_money().replaceAll("-","")));
                moneyText.setTextColor(getResources().getColor(R.color.textColor8));
            }else {
                currencyText.setText("+"+UrlConfig.salaryUnit);
                currencyText.setTextColor(getResources().getColor(R.color.textColor2));
                moneyText.setText(ValueUtils.formatCurrency(accountLog.getDeal_money()));
                moneyText.setTextColor(getResources().getColor(R.color.textColor2));
            }
            // The string resource supplies the pattern, and the order time fills its placeholder.
            timeText.setText(String.format(getString(R.string.financial_details_time),accountLog.getOrder_time()));
            nameText.setText(accountLog.getDeal_type_desc());
            orderText.setText(String.format(getString(R.string.financial_details_order_number),accountLog.getOrder_id()));
        }
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        if (v == backIcon){
            finish();
        }
    }

    @Override
    public void initView() {
        backIcon = findViewById(R.id.iv_toolbar_currency_back);
        titleText = findViewById(R.id.tv_toolbar_currency_title);
        nameText = findViewById(R.id.tv_financial_details_name);
        timeText = findViewById(R.id.tv_financial_details_time);
        orderText = findViewById(R.id.tv_financial_details_order);
        moneyText = findViewById(R.id.tv_financial_details_money);
        currencyText = findViewById(R.id.tv_financial_details_currency);
        setOnClickListener(backIcon);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this,view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this,view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this,view);
    }

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
}
