/*
 * Handles the server reply to the registration request sent by SMSCodeActivity.toRegister. It
 * parses the JSON into a SessionResult and, on success, stores the session id as the app's device
 * id, persists the login with the mobile and password given at construction, and then asks the
 * owning screen to fetch the balance.
 */
package com.zaldaria.android.agent.ui.activity;

import app.json.JsonUtils;
import app.lottery.model.SessionResult;
import app.util.SessionStore;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agent.app.AppApplication;

import timber.log.Timber;

public class RegisterCallback extends HttpCallback {
    private final SMSCodeActivity owner;
    private final String mobile;
    private final String password;

    public RegisterCallback(SMSCodeActivity owner, OnHttpListener listener, String mobile, String password){
        super(listener);
        this.owner = owner;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void onSucceed(Object data) {
        String stringResult = (String) data;
        Timber.d(stringResult);

        SessionResult result =  JsonUtils.fromJson(stringResult, SessionResult.class);
        // A null parse or a result that is not successful ends here, so no session is stored and
        // no balance request is made.
        if (result != null && result.isSuccess()) {

            AppApplication.deviceId = result.getSid();

            // 持久化
            SessionStore.saveLogin(result.getSid(), mobile, this.password, result.getIs_complete());

            owner.getBalance();
        }
    }
}
