/*
 * Handles the response of a recharge submit: it logs the raw body, parses it as a StatusMessage,
 * shows any server message as a toast, and asks RechargeCardsActivity to refresh only when the
 * status is 1.
 */
package app.agent.actions;

import android.text.TextUtils;

import app.json.JsonUtils;
import app.lottery.model.StatusMessage;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;

import okhttp3.Call;
import timber.log.Timber;
import com.hjq.toast.ToastUtils;

// 话费充值提交接口回调：提示服务端消息，成功后刷新
public class RechargeCardSubmitCallback extends HttpCallback {
    public final RechargeCardsActivity activity;

    public RechargeCardSubmitCallback(RechargeCardsActivity activity, OnHttpListener instance) {
        super(instance);
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        // The cast assumes the HTTP layer delivers the body as a String.
        String str = (String) result;
        Timber.d(str, new Object[0]);
        StatusMessage apiResponse = JsonUtils.fromJsonType(str, StatusMessage.class);
        // A null parse result does nothing. A non-null result with an empty message shows no toast
        // but can still trigger the refresh.
        if (apiResponse != null) {
            if (!TextUtils.isEmpty(apiResponse.getMessage())) {
                ToastUtils.show(apiResponse.getMessage());
            }
            // Every status other than 1, including 0 and negative values, leaves the screen as it
            // is.
            if (1 == apiResponse.getStatus()) {
                activity.getRefresh();
            }
        }
    }

    @Override
    public void onEnd(Call call) {
        super.onEnd(call);

    }

}
