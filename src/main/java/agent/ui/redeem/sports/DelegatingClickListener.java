/*
 * Click listener that forwards every click to loadCards on the fragment it was constructed with.
 */
package agent.ui.redeem.sports;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final MyCardFragment callback;

    @Override
    public final void onClick(View view) {
        callback.loadCards();
    }

    public DelegatingClickListener(MyCardFragment callback) {
        this.callback = callback;
    }
}
