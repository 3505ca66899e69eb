package agent.ui.redeem.sports;

import com.hjq.http.listener.HttpCallback;

/**
 * The callback of RedeemStatusSportsFragment's request for its sports redeem records; the listeners it makes reach the fragment
 * through it.
 */
public class RedeemStatusSportsCallback extends HttpCallback<Object> {

    public final RedeemStatusSportsFragment fragment;

    public RedeemStatusSportsCallback(RedeemStatusSportsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
