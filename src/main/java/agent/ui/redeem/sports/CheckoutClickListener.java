/*
 * On any click, asks the store callback's fragment to load its scratch list; which view was
 * clicked is ignored.
 */
package agent.ui.redeem.sports;

import android.view.View;

public final class CheckoutClickListener implements View.OnClickListener {
    private final StoreCallback callback;

    public CheckoutClickListener(StoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.loadScratchList();
    }
}
