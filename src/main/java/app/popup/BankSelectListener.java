/*
 * Forwards each wheel selection index into BankSelectPopup.selectedIndex, which the popup's
 * confirm click later reports to its callback.
 */
package app.popup;

import com.contrarywind.listener.OnItemSelectedListener;

// Banks selection listener
public final class BankSelectListener implements OnItemSelectedListener {

    public final BankSelectPopup popup;

    public BankSelectListener(BankSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemSelected(int index) {
        popup.selectedIndex = index;
    }
}
