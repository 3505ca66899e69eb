package app.popup;

// Banks selection callback
public interface BankSelectCallback {
    /**
     * Receives selectedIndex, which is -1 if no selection was reported.
     */
    void onConfirm(int position);
    void onCancel();
}
