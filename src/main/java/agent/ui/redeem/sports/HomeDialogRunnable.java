package agent.ui.redeem.sports;

import app.dialog.HomeDialogHelper;

public final class HomeDialogRunnable implements Runnable {
    public final StoreFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        StoreFragment storeFragment = fragment;
        // The helper is built only to set its r field to the fragment; the instance is not kept
        // afterwards.
        new HomeDialogHelper(storeFragment.k0).r = storeFragment;
    }

    public HomeDialogRunnable(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }
}
