/*
 * Confirm handler of the recharge dialog. It posts a RechargeCardApi built from the amount of the
 * currently selected item, and passes the activity both as the request's owner and as the
 * callback's listener.
 */
package app.agent.actions;

import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.RechargeCardApi;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;

// 充值卡确认：按选中金额提交 RechargeCardApi 请求
public final class RechargeCardSubmitTask implements app.dialog.RechargeCallback {
    public final RechargeCardsActivity activity;

    public RechargeCardSubmitTask(RechargeCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        PostRequest postRequest = new PostRequest(activity);
        // selectedItem must be non-null here. It is first set when the list callback binds an
        // adapter, and it changes when an item is tapped.
        postRequest.api(new RechargeCardApi(activity.selectedItem.getAmount()));
        postRequest.request(new RechargeCardCallback(activity, activity));
    }
}
