/*
 * Gives every refresh layout the library initialises one default: load-more stays off while the
 * content does not fill the layout, so pulling up a short list does not load more.
 */
package app.base;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/**
 * One shared instance with no state of its own.
 */
public final class RefreshInitializer implements DefaultRefreshInitializer {
    public static final RefreshInitializer INSTANCE = new RefreshInitializer();

    @Override
    public void initialize(Context context, RefreshLayout layout) {
        layout.setEnableLoadMoreWhenContentNotFull(false);
    }
}
