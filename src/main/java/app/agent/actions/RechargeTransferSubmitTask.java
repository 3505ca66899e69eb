package app.agent.actions;

import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.RechargeTransferApi;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;

import app.base.UrlConfig;

// 话费充值确认：号码加 234 前缀后提交 RechargeTransferApi 请求
public final class RechargeTransferSubmitTask implements app.dialog.RechargeCallback {
    public final RechargeCardsActivity activity;

    public RechargeTransferSubmitTask(RechargeCardsActivity a) {
        activity = a;
    }

    @Override
    public final void onConfirm() {
        RechargeCardsActivity rechargeCardsActivity = activity;
        // The phone text is used exactly as typed, without trimming.
        String s = rechargeCardsActivity.etPhone.getText().toString();
        PostRequest postRequest = new PostRequest(rechargeCardsActivity);
        int amount = rechargeCardsActivity.selectedItem.getAmount();
        StringBuilder sb = new StringBuilder();
        String ssoOutUrl = UrlConfig.ssoOutUrl;
        // The prefix is joined with no separator, so "8012345678" becomes "2348012345678". The
        // amount comes from selectedItem, which must be non-null.
        String str = sb.append("234").append(s).toString();
        postRequest.api(new RechargeTransferApi(amount, str));
        postRequest.request(new RechargeCardSubmitCallback(rechargeCardsActivity, rechargeCardsActivity));
    }
}
