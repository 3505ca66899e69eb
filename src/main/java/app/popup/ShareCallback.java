package app.popup;

/**
 * Empty marker type. SharePopup casts it to MyCardDetailsActivity.ShareLinks.
 */
public interface ShareCallback {
}
