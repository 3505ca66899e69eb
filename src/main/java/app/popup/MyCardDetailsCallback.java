package app.popup;

// Card details selection callback
public interface MyCardDetailsCallback {
    /**
     * Only confirm is reported. Cancelling notifies nobody.
     */
    void onConfirm(int position);
}
