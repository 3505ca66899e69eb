/*
 * Handles the reply to the record-details request by parsing it into a CardRedeem and writing the
 * results into the given RechargeCardResultActivity's views and share link.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import app.json.JsonUtils;
import app.lottery.model.CardRedeem;
import app.util.ValueUtils;
import com.zaldaria.android.agentnga.R;

import timber.log.Timber;

import okhttp3.Call;

public class RechargeCardCallback extends HttpCallback {

    /** activity */
    public final RechargeCardResultActivity activity;

    public RechargeCardCallback(RechargeCardResultActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onEnd(Call call) {
        super.onEnd(call);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        Timber.d((String) result, new Object[0]);
        CardRedeem data = JsonUtils.fromJsonType((String) result, CardRedeem.class);
        // A reply that does not parse into a CardRedeem leaves the screen untouched, and shareUrl
        // stays unset, so the share actions do nothing.
        if(data == null) return;
        // 是否兑换
        if(1 == data.getIs_redeem()) {
            activity.redeemImage.setVisibility(View.VISIBLE);
        }else {
            activity.redeemImage.setVisibility(View.GONE);
        }
        // The activity's share and copy actions read this field.
        activity.shareUrl = data.getShare_url();
        activity.amountView.setText("₦ "
                + ValueUtils.formatCurrency(data.getAmount()));
        // 您的充值金额
        activity.tips1View.setText(String.format(
                activity.getString(R.string.recharge_result_tips_1), "₦"
                        + ValueUtils.formatCurrency(data.getAmount())));
    }
}
