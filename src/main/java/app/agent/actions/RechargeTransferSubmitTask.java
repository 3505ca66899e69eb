/*
 * Confirm handler of the airtime dialog. It takes the typed phone number and the selected item's
 * amount, posts a RechargeTransferApi, and lets RechargeCardSubmitCallback report and refresh.
 */
package app.agent.actions;

import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.RechargeTransferApi;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;


// 话费充值确认：号码加 234 前缀后提交 RechargeTransferApi 请求
public final class RechargeTransferSubmitTask implements app.dialog.RechargeCallback {
    public final RechargeCardsActivity activity;

    public RechargeTransferSubmitTask(RechargeCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The text is used exactly as typed and the literal "234" is put in front of it, so an
        // input of 8012345678 is sent as "2348012345678".
        String phone = activity.etPhone.getText().toString();
        PostRequest postRequest = new PostRequest(activity);
        // Requires a non-null selectedItem, which is set by the list callback or by an item tap.
        int amount = activity.selectedItem.getAmount();
        postRequest.api(new RechargeTransferApi(amount, "234" + phone));
        postRequest.request(new RechargeCardSubmitCallback(activity, activity));
    }
}
