package app.ui.status;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

/**
 * Builds the title bar and receives its left, title and right clicks.
 */
public interface TitleBarOwner {

    TitleBar createTitleBar(ViewGroup viewGroup);

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);

}
