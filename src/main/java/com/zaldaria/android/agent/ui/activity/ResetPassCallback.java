/*
 * Handles the reset-password response. When the parsed status is 1, it shows a success toast and
 * stores the new password encrypted with SessionStore's key under "pass" in the default MMKV. It
 * then closes the SMS mobile and code screens through AppHolder and finishes the reset screen.
 * Unparseable JSON or any other status only logs the raw response.
 */
package com.zaldaria.android.agent.ui.activity;

import app.json.JsonUtils;
import app.lottery.model.StatusInfo;
import app.manager.AppHolder;
import app.util.SessionStore;

import com.hjq.http.encrypt.EncryptUtils;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.zaldaria.android.agentnga.R;
import com.tencent.mmkv.MMKV;

import okhttp3.Call;
import timber.log.Timber;

public class ResetPassCallback extends HttpCallback {
  public final ForgotPassActivity activity;
  public final String pass;

  public ResetPassCallback(ForgotPassActivity activity, OnHttpListener listener, String pass) {
    super(listener);
    this.activity = activity;
    this.pass = pass;
  }

  @Override public void onEnd(Call call) {
    super.onEnd(call);
  }

  @Override public void onSucceed(Object response) {
    String result = (String) response;
    Timber.d(result, new Object[0]);
    StatusInfo info = JsonUtils.fromJson(result, StatusInfo.class);
    // A null result or any status other than 1 leaves the screen open with no message.
    if (info != null && 1 == info.getStatus()) {
      ToastUtils.show(activity.getString(R.string.forgot_pass_success));
      MMKV mmkv = MMKV.defaultMMKV();
      // Without a default MMKV instance the password is not stored, but the screens still close.
      if (mmkv != null) {
        mmkv.encode("pass", EncryptUtils.encrypt(pass, SessionStore.getPassKey()));
      }

      AppHolder.getInstance().finishActivities(SMSMobileActivity.class, SMSCodeActivity.class);
      activity.finish();
    }
  }

}
