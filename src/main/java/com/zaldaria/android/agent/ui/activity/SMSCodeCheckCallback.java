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

        CheckResult result = (CheckResult) JsonUtils.fromJsonType(stringResult, CheckResult.class);
        if (result == null){
            return;
        }
        if(1 == result.getIs_check()){
            SMSCodeActivity activity = owner;

            if(2 == activity.smsFrom){
                ForgotPassActivity.start(activity, activity.mobile, activity.authCode);
            } else {
                String mobile = activity.mobile;
                String password = activity.password;
                String authCode = activity.authCode;
                String firebaseToken = SessionStore.getFirebaseToken();
                activity.toRegister(mobile, password, authCode, firebaseToken);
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
