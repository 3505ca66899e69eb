package app.base.anim;

import com.zaldaria.android.agentnga.R;

/**
 * The window animations that dialogs and popups take.
 */
public final class AnimStyle {

    /** Grows from the centre. */
    public static final int SCALE = R.style.ScaleAnimStyle;

    private AnimStyle() {
    }
}
