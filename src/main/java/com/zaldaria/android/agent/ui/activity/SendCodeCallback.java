/*
 * Handles the reply to the SMS code request: it parses the result as AuthCode JSON and, if it
 * holds an auth code, opens SMSCodeActivity with the phone number and the values the calling
 * activity holds.
 */
package com.zaldaria.android.agent.ui.activity;

import android.text.TextUtils;

import app.json.JsonUtils;
import app.lottery.model.AuthCode;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

import okhttp3.Call;

public class SendCodeCallback extends HttpCallback {

    /**
     * smsFrom and loginFrom are read from this activity only when a reply succeeds, not when the
     * callback is built.
     */
    public final SMSMobileActivity activity;
    public final String phone;

    public SendCodeCallback(SMSMobileActivity activity, OnHttpListener listener,String mobile) {
        super(listener);
        this.activity = activity;
        this.phone = mobile;
    }

    @Override
    public void onEnd(Call call) {
        super.onEnd(call);
    }

    @Override
    public void onSucceed(Object o) {
        String result = (String) o;
        Timber.d(result, new Object[0]);
        final AuthCode data = JsonUtils.fromJson(result, AuthCode.class);
        // A null parse or an empty auth code ends here with nothing shown.
        if(data != null && !TextUtils.isEmpty(data.getAuth_code())) {
            SMSCodeActivity.start(this.activity,this.activity.smsFrom,this.activity.loginFrom, phone,data.getAuth_code(),"", "", "");
        }
    }
}
