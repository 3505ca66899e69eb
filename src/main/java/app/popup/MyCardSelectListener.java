package app.popup;

// Card details selection listener
public final class MyCardSelectListener implements b.d.c.b_2 {

    public final MyCardDetailsPopup popup;

    public MyCardSelectListener(MyCardDetailsPopup popup) {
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
