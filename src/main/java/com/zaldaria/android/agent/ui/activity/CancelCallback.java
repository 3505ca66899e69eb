/*
 * Handles the reply to a cancel request for the order shown by SportsResultActivity. It parses the
 * reply as a StatusMessage, shows its message, and on status 1 hides that screen's cancel button.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.json.JsonUtils;
import app.lottery.model.StatusMessage;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.hjq.toast.ToastUtils;

public class CancelCallback extends HttpCallback<String> {

    private final SportsResultActivity activity;

    public CancelCallback(SportsResultActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(String data) {
        final StatusMessage callback = JsonUtils.fromJsonType(data, StatusMessage.class);
        // A reply that fails to parse yields null and is ignored. Otherwise the message is shown
        // for any status, but the button is hidden only on 1.
        if (callback != null) {
            ToastUtils.show(callback.getMessage());
            if (1 == callback.getStatus()) {
                this.activity.cancelButton.setVisibility(View.GONE);
            }
        }
    }
}
