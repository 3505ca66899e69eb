package agent.ui.redeem.sports;

import com.hjq.http.listener.HttpCallback;

/**
 * The callback of RechargeCardRecordFragment's request for its card records; the listeners it makes reach the fragment
 * through it.
 */
public class RechargeCardRecordCallback extends HttpCallback<Object> {

    public final RechargeCardRecordFragment fragment;

    public RechargeCardRecordCallback(RechargeCardRecordFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
