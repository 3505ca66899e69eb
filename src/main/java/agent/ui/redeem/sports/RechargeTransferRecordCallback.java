package agent.ui.redeem.sports;

import com.hjq.http.listener.HttpCallback;

/**
 * The callback of RechargeTransferRecordFragment's request for its top-up records; the listeners it makes reach the fragment
 * through it.
 */
public class RechargeTransferRecordCallback extends HttpCallback<Object> {

    public final RechargeTransferRecordFragment fragment;

    public RechargeTransferRecordCallback(RechargeTransferRecordFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
