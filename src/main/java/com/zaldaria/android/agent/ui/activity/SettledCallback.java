/*
 * Handles the reply to the scratch settle request: it parses a StatusMessage, and on status 1
 * shows the settled toast and resets the scratch form; otherwise it toasts the server's message.
 */
package com.zaldaria.android.agent.ui.activity;

import app.json.JsonUtils;
import app.lottery.model.StatusMessage;
import com.hjq.toast.ToastUtils;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agentnga.R;

public class SettledCallback extends HttpCallback {

    private final RedeemCodeActivity owner;

    public SettledCallback(RedeemCodeActivity owner, OnHttpListener listener) {
        super(listener);
        this.owner = owner;
    }

    @Override
    public void onSucceed(Object result) {
        StatusMessage settledResult = JsonUtils.fromJson((String) result, StatusMessage.class);
        if (settledResult != null) {
            if (1 == settledResult.getStatus()) {
                ToastUtils.show(this.owner.getString(R.string.redeem_code_status_settled_tips));
                // Clicking scratchReturnText runs the activity's full scratch reset branch.
                this.owner.scratchReturnText.callOnClick();
                return;
            }
            ToastUtils.show(settledResult.getMessage());
        }
    }
}
