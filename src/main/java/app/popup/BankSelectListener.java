package app.popup;

// Banks selection listener
public final class BankSelectListener implements b.d.c.b_2 {

    public final BankSelectPopup popup;

    public BankSelectListener(BankSelectPopup popup) {
        this.popup = popup;
    }

    /**
     * Stores each index the wheel reports so confirm can pass it on.
     */
    @Override
    public final void a(int index) {
        popup.selectedIndex = index;
    }
}
