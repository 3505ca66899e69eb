package app.popup;

/**
 * Empty marker type. SharePopup casts it to the concrete bridge class.
 */
public interface ShareCallback {
}
