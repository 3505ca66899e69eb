/*
 * HTTP callback for a card recharge request. It parses the response body as an OperationResult and
 * shows a non-empty message as a toast. On status 1 it refreshes the recharge screen and opens the
 * result screen with the returned id.
 */
package app.agent.actions;

import android.text.TextUtils;

import app.json.JsonUtils;
import app.lottery.model.OperationResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agent.ui.activity.RechargeCardResultActivity;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;


import okhttp3.Call;
import timber.log.Timber;
import com.hjq.toast.ToastUtils;

public class RechargeCardCallback extends HttpCallback {
    public final RechargeCardsActivity activity;

    public RechargeCardCallback(RechargeCardsActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object data) {
        // The success payload is cast to the raw response string, so any other type throws a
        // ClassCastException.
        String responseBody = (String) data;
        Timber.d(responseBody, new Object[0]);
        OperationResult bean = JsonUtils.fromJsonType(responseBody, OperationResult.class);
        // If the body does not parse to a bean, nothing happens: no toast and no navigation.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getMessage())) {
                ToastUtils.show(bean.getMessage());
            }
            // Any status other than 1 still shows the message but stays on this screen.
            if (1 == bean.getStatus()) {
                this.activity.getRefresh();
                // The refresh runs before the result screen starts, so the list is already
                // reloaded when the user returns to it.
                RechargeCardResultActivity.start(this.activity, bean.getId());
            }
        }
    }

    @Override
    public void onEnd(Call call) {
        // Adds nothing; it only passes the end of the request to the base handling.
        super.onEnd(call);
    }
}
