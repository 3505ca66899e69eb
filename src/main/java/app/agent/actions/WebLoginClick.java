/*
 * Retry click listener for the web login page that checks the network itself before reloading. If
 * the application and a connectivity manager exist and no connected network is found, it shows the
 * network hint toast and returns. Otherwise it reloads the browser view, unless the activity is
 * finishing. Any throwable is rethrown unchanged.
 */
package app.agent.actions;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.annotation.MethodMarker;
import app.manager.AppHolder;
import com.zaldaria.android.agent.aop.CheckNetAspect;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.ui.activity.WebLoginActivity;
import com.zaldaria.android.agentnga.R;

import org.aspectj.runtime.reflect.Factory;

import java.util.Objects;
import com.hjq.toast.ToastUtils;

public final class WebLoginClick implements View.OnClickListener {
    public final WebLoginActivity.LoginPageStateClient owner;

    public WebLoginClick(WebLoginActivity.LoginPageStateClient owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            WebLoginActivity activity = this.owner.activity;
            Objects.requireNonNull(activity);
            Factory.makeJP(WebLoginActivity.reloadJoinPoint, activity, activity);
            CheckNetAspect.aspectOf();
            if (WebLoginActivity.reloadAnnotation == null) {
                // The lookup of the MethodMarker on reload runs by reflection only while the
                // static cache is null, so it happens once per process.
                WebLoginActivity.reloadAnnotation = (MethodMarker) WebLoginActivity.class.getDeclaredMethod("reload").getAnnotation(MethodMarker.class);
            }
            MethodMarker marker = (MethodMarker) WebLoginActivity.reloadAnnotation;
            AppApplication application = AppHolder.getInstance().application;
            // If the application or the connectivity manager is missing, the check is skipped and
            // the page still reloads.
            if (application != null) {
                ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    // Both a null active network and one that is present but not connected show
                    // the hint and stop the reload.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        ToastUtils.show(R.string.common_network_hint);
                        return;
                    }
                }
            }
            // The reload is skipped once the activity is finishing, because the browser view is
            // being torn down.
            if (!activity.isFinishing()) {
                activity.browserView.reload();
            }
        } catch (Throwable throwable) {
            // The checked NoSuchMethodException from getDeclaredMethod can still leave onClick
            // this way, even though onClick declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original throwable is thrown. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
