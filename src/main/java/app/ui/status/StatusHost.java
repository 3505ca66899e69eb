package app.ui.status;

import android.view.View;

import com.zaldaria.android.agent.widget.StatusLayout;

/**
 * StatusLayoutHelper reads the layout through getStatusLayout and fills it through
 * showStatusLayout.
 */
public interface StatusHost {

    void dismissStatus();

    void showStatusLayout(int iconResId, int textResId, View.OnClickListener retryListener);

    void showContent();

    void showLoading();

    void setRetryListener(View.OnClickListener retryListener);

    StatusLayout getStatusLayout();

}
