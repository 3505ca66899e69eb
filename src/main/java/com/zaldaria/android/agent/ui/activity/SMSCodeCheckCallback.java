/*
 * Handles the server's verdict on an SMS code entered in SMSCodeActivity. When is_check is 1 it
 * branches on the owner's smsFrom: 2 opens ForgotPassActivity with the mobile and code, and any
 * other value registers using the owner's stored password and the saved Firebase token. Either way
 * the pin field is then cleared. Any other is_check shows the server's message as a toast, if
 * there is one.
 */
package com.zaldaria.android.agent.ui.activity;

import android.text.TextUtils;

import app.json.JsonUtils;
import app.lottery.model.CheckResult;
import app.util.SessionStore;
import com.hjq.toast.ToastUtils;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

public class SMSCodeCheckCallback extends HttpCallback {

    private final SMSCodeActivity owner;

    public SMSCodeCheckCallback(SMSCodeActivity owner, OnHttpListener listener){
        super(listener);
        this.owner = owner;
    }

    @Override
    public void onSucceed(Object data) {
        String stringResult = (String)data;
        Timber.d(stringResult);

        CheckResult result = JsonUtils.fromJsonType(stringResult, CheckResult.class);
        // A null parse ends silently, leaving the pin as typed.
        if (result == null){
            return;
        }
        if(1 == result.getIs_check()){

            if(2 == owner.smsFrom){
                ForgotPassActivity.start(owner, owner.mobile, owner.authCode);
            } else {
                String mobile = owner.mobile;
                String password = owner.password;
                String authCode = owner.authCode;
                String firebaseToken = SessionStore.getFirebaseToken();
                owner.toRegister(mobile, password, authCode, firebaseToken);
            }

            owner.pinEntry.setText(null);

        } else {
            String msg = result.getMsg();
            if (!TextUtils.isEmpty(msg)){
                ToastUtils.show(msg);
            }
        }
    }
}
