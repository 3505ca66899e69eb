package agent.ui.redeem.sports;

import app.helper.HomeDialogHelper;

public final class HomeDialogRunnable implements Runnable {
    public final StoreFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        StoreFragment storeFragment = fragment;
        // The helper is built only to set its r field to the fragment; the instance is not kept
        // afterwards.
        new HomeDialogHelper(storeFragment.attachActivity).listener = storeFragment;
    }

    public HomeDialogRunnable(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }
}
