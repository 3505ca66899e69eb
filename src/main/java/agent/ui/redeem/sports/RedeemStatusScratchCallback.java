package agent.ui.redeem.sports;

import com.hjq.http.listener.HttpCallback;

/**
 * The callback of RedeemStatusScratchFragment's request for its scratch redeem records; the listeners it makes reach the fragment
 * through it.
 */
public class RedeemStatusScratchCallback extends HttpCallback<Object> {

    public final RedeemStatusScratchFragment fragment;

    public RedeemStatusScratchCallback(RedeemStatusScratchFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
