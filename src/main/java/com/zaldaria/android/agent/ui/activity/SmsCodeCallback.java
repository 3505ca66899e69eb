/*
 * Handles the response to the registration SMS code request from LoginActivity.toRegisterCode. It
 * parses the JSON into AuthCode and, when an auth code is present, opens SMSCodeActivity with the
 * phone, the code, the password and both names so registration can continue there. The form fields
 * come from the request, because the response supplies only the code.
 */
package com.zaldaria.android.agent.ui.activity;

import android.text.TextUtils;

import app.json.JsonUtils;
import app.lottery.model.AuthCode;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 *    desc   : 发送验证码返回
 */
public class SmsCodeCallback extends HttpCallback {

    public final LoginActivity loginActivity;
    public final String phone;
    public final String password;
    public final String firstName;
    public final String surname;

    public SmsCodeCallback(LoginActivity loginActivity, OnHttpListener listener, String phone, String password, String firstName, String surname) {
        super(listener);
        this.loginActivity = loginActivity;
        this.phone = phone;
        this.password = password;
        this.firstName = firstName;
        this.surname = surname;
    }

    @Override
    public void onEnd(Call call) {
        super.onEnd(call);
    }

    @Override
    public void onSucceed(Object jsonObject) {
        AuthCode authCode = JsonUtils.fromJsonType((String) jsonObject, AuthCode.class);
        // A null result or an empty code ends the callback silently, with no toast and no
        // navigation.
        if (authCode == null || TextUtils.isEmpty(authCode.getAuth_code())) return;
        // loginFrom is read from the activity when the response arrives, not when the request was
        // made.
        SMSCodeActivity.start(loginActivity, 0, loginActivity.loginFrom, phone, authCode.getAuth_code(), password, firstName, surname);
    }
}
