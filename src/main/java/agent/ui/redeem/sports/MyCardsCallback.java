package agent.ui.redeem.sports;

import com.hjq.http.listener.HttpCallback;

/**
 * The callback of MyCardFragment's request for its card batches; the listeners it makes reach the fragment
 * through it.
 */
public class MyCardsCallback extends HttpCallback<String> {

    public final MyCardFragment fragment;

    public MyCardsCallback(MyCardFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
