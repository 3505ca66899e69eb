/*
 * Handles the reply to a password change: onSucceed parses the body as MessageResponse, shows its
 * message as a toast and closes the screen when the code is 1. HttpCallback's other events go to
 * the listener passed to the constructor.
 */
package com.app.android.agent.ui.action;

import app.json.JsonUtils;
import app.lottery.model.MessageResponse;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.zaldaria.android.agent.ui.activity.ChangePassActivity;

/**
 * Shows the server's answer to a password change and closes the screen when it took.
 */
public final class ChangePassCallback extends HttpCallback<String> {

    private final ChangePassActivity activity;

    public ChangePassCallback(ChangePassActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(String result) {
        MessageResponse response = JsonUtils.fromJson(result, MessageResponse.class);
        // When parsing gives null, no toast is shown and the screen stays open.
        if (response == null) {
            return;
        }
        ToastUtils.show(response.getMessage());
        // Any other code, for example 0, only shows the message and leaves the screen open so the
        // user can try again.
        if (1 == response.getRet()) {
            activity.finish();
        }
    }
}
