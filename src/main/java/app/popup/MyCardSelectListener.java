/*
 * Writes each index the wheel reports into MyCardDetailsPopup.selectedIndex, replacing any earlier
 * value, so confirm passes the latest one on.
 */
package app.popup;

import com.contrarywind.listener.OnItemSelectedListener;

// Card details selection listener
public final class MyCardSelectListener implements OnItemSelectedListener {

    public final MyCardDetailsPopup popup;

    public MyCardSelectListener(MyCardDetailsPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemSelected(int index) {
        popup.selectedIndex = index;
    }
}
