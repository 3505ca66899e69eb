package agent.ui.redeem.sports;

import com.hjq.http.listener.HttpCallback;

/**
 * The callback of StoreFragment's request for its game list; the listeners it makes reach the fragment
 * through it.
 */
public class StoreCallback extends HttpCallback<String> {

    public final StoreFragment fragment;

    public StoreCallback(StoreFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
