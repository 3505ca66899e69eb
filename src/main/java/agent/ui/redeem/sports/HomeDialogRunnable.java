package agent.ui.redeem.sports;

import app.helper.HomeDialogHelper;

public final class HomeDialogRunnable implements Runnable {
    public final StoreFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // The helper is built only to set its listener field to the fragment; the instance is not kept
        // afterwards.
        new HomeDialogHelper(fragment.attachActivity).listener = fragment;
    }

    public HomeDialogRunnable(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }
}
