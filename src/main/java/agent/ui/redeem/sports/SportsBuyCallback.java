/*
 * Handles the reply to a sports lottery purchase. The reply string is parsed as an OperationResult
 * and its message is shown as a toast whatever the status. Only a status of 1 then opens the
 * sports result screen for the returned id.
 */
package agent.ui.redeem.sports;

import app.json.JsonUtils;
import app.lottery.model.OperationResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agent.ui.activity.SportsResultActivity;
import com.hjq.toast.ToastUtils;

/**
 * 体育彩票购买
 */
public final class SportsBuyCallback extends HttpCallback {
    private final SportsFragment fragment;

    public SportsBuyCallback(SportsFragment fragment, OnHttpListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(Object data) {
        OperationResult result = JsonUtils.fromJson((String) data, OperationResult.class);
        // When parsing yields null, no toast is shown and no screen opens.
        if (null != result) {
            ToastUtils.show(result.getMessage());
            if (1 == result.getStatus()) {
                SportsResultActivity.start(fragment.getContext(), result.getId());
            }
        }
    }
}
