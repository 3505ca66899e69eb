/*
 * Static helpers that switch a host's StatusLayout between states: hidden, spinner only, and icon
 * plus text for empty data or errors. showStatus is the common path. showEmptyState and
 * showErrorState pick the resources and call back through the host's showStatusLayout, so a host
 * that overrides that method changes both. Every helper except hideStatus expects getStatusLayout
 * to be non-null.
 */
package app.ui.status;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;

/**
 * 描述: 显示或隐藏全局loading或error布局
 */
public final class StatusLayoutHelper {

    public static void hideStatus(StatusHost host) {
        StatusLayout statusLayout = host.getStatusLayout();
        // Does nothing unless the layout exists and is showing.
        if (statusLayout != null && statusLayout.isShowing()) {
            if (statusLayout.container != null && statusLayout.isShowing()) {
                statusLayout.loadingView.setVisibility(View.GONE);
                // getDrawable with a null theme loads the background color resource as a drawable.
                statusLayout.container.setBackground(statusLayout.getResources().getDrawable(R.color.background, null));
                // INVISIBLE hides the container but keeps its space in the layout.
                statusLayout.container.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static void showStatus(StatusHost host, int imgResId, int stringResId,
                                  View.OnClickListener listener) {
        StatusLayout statusLayout = host.getStatusLayout();

        Context context = statusLayout.getContext();
        // Both resources are resolved before show(). An invalid id throws
        // Resources.NotFoundException before anything on screen changes.
        Drawable drawable = context.getDrawable(imgResId);
        String text = context.getString(stringResId);

        statusLayout.show();

        if (statusLayout.iconView != null) {
            statusLayout.iconView.setImageDrawable(drawable);
        }

        if (statusLayout.statusText != null) {
            statusLayout.statusText.setText(text != null ? text : "");
        }
        // The listener is set on the whole layout view, so a tap anywhere on it triggers the
        // retry. A null listener, as from showEmptyState, removes the handler.
        statusLayout.setOnClickListener(listener);
    }

    public static void clearStatus(StatusHost host) {
        StatusLayout statusLayout = host.getStatusLayout();

        // Unlike hideStatus, this keeps the layout shown and reveals the spinner over a cleared
        // background. container and loadingView are used here without null checks.
        statusLayout.show();

        if (statusLayout.iconView != null) {
            statusLayout.iconView.setImageDrawable(null);
        }
        statusLayout.container.setBackground(null);
        statusLayout.loadingView.setVisibility(View.VISIBLE);
        if (statusLayout.statusText != null) {
            statusLayout.statusText.setText("");
        }
        statusLayout.setOnClickListener(null);
    }

    public static void showEmptyState(StatusHost host) {
        host.showStatusLayout(R.drawable.status_empty_ic, R.string.status_layout_no_data, null);
    }

    public static void showErrorState(StatusHost host, View.OnClickListener listener) {
        StatusLayout statusLayout = host.getStatusLayout();
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(statusLayout.getContext(), ConnectivityManager.class);
        int res;
        // Example: with no active network, info is null and res becomes
        // status_layout_error_network. A connected network, or no ConnectivityManager at all,
        // gives status_layout_error_request.
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            res = info == null || !info.isConnected() ? R.string.status_layout_error_network : R.string.status_layout_error_request;
        } else {
            res = R.string.status_layout_error_request;
        }
        // The same icon is used for both error messages.
        host.showStatusLayout(R.drawable.status_nerwork_ic, res, listener);
    }

}
