package app.ui.status;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

/**
 * Finds the title bar of a screen in its views.
 */
public final class TitleBarOwnerHelper {

    private TitleBarOwnerHelper() {
    }

    /** The first TitleBar under the group, searched depth first; null when there is none. */
    public static TitleBar obtainTitleBar(TitleBarOwner owner, ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar(owner, (ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
