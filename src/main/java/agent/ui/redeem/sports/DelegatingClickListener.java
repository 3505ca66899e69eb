package agent.ui.redeem.sports;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final RecordListFragment.LoadCallback callback;

    @Override
    public final void onClick(View view) {
        // Each click reloads the fragment that the callback was created for.
        RecordListFragment fragment = callback.this$0;
        fragment.loadData();
    }

    public DelegatingClickListener(RecordListFragment.LoadCallback callback) {
        this.callback = callback;
    }
}
