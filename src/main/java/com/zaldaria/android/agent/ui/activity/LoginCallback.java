/*
 * Handles the login response started by LoginActivity.toLogin. On success it parses the JSON into
 * UssdPayInfo, sets its sid as AppApplication.deviceId, and saves the sid with the entered phone,
 * password and completeness flag in SessionStore. It then calls getBalance(false) on the activity,
 * which leads to the home screen.
 */
package com.zaldaria.android.agent.ui.activity;

import app.json.JsonUtils;
import app.lottery.model.UssdPayInfo;
import app.util.SessionStore;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agent.app.AppApplication;

import okhttp3.Call;

/**
 *    desc   : 登录返回
 */
public class LoginCallback extends HttpCallback {

    /**
     * These are the values that were submitted, held here until the server accepts them.
     */
    public final LoginActivity loginActivity;
    public final String phone;
    public final String password;

    public LoginCallback(LoginActivity loginActivity, OnHttpListener listener, String phone, String password) {
        super(listener);
        this.loginActivity = loginActivity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onEnd(Call call) {
        super.onEnd(call);
    }

    @Override
    public void onSucceed(Object jsonObject) {
        UssdPayInfo info = JsonUtils.fromJson((String) jsonObject, UssdPayInfo.class);
        // A null parse result stops here, so nothing is saved, no balance request is made and the
        // user stays on the login screen.
        if (info == null) return;
        AppApplication.deviceId = info.getSid();
        SessionStore.saveLogin(info.getSid(), phone, password, info.getIs_complete());
        loginActivity.getBalance(false);
    }
}
