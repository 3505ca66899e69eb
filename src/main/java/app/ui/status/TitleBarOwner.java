/*
 * Contract for classes that build their own title bar inside a root view group and handle its
 * left, title and right clicks, extending the library's title bar listener.
 */
package app.ui.status;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;

public interface TitleBarOwner extends OnTitleBarListener {

    TitleBar createTitleBar(ViewGroup viewGroup);

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);

}
