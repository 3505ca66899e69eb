/*
 * Applies the order-details reply to SportsResultActivity by parsing it as a ShareInfo. Unless its
 * status is -1, it shows the cancel button, stores the share link that the share actions need and
 * fills in the amount. The redeem image is shown only for status 1.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.json.JsonUtils;
import app.lottery.model.ShareInfo;
import app.util.ValueUtils;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class ResultCallback extends HttpCallback<String> {

    private final SportsResultActivity activity;

    public ResultCallback(SportsResultActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(String data) {
        final ShareInfo shareInfo = JsonUtils.fromJson(data, ShareInfo.class);
        if (shareInfo != null) {
            // Status -1 only hides the cancel button, so shareUrl, the amount text and the redeem
            // image keep whatever state they had before.
            if (-1 == shareInfo.getStatus()) {
                this.activity.cancelButton.setVisibility(View.GONE);
            } else {
                this.activity.cancelButton.setVisibility(View.VISIBLE);
                this.activity.shareUrl = shareInfo.getShare_url();
                // The naira sign and a space go in front of the amount as formatted by
                // ValueUtils.formatWholeNumber.
                this.activity.amountView.setText(
                        "₦ " + ValueUtils.formatWholeNumber(shareInfo.getAmount()));
                if (1 == shareInfo.getStatus()) {
                    this.activity.redeemView.setVisibility(View.VISIBLE);
                } else {
                    this.activity.redeemView.setVisibility(View.GONE);
                }
            }
        }
    }
}
