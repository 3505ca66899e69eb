/*
 * Retry click listener for the web introduction details page that checks the network itself before
 * reloading. If an application and a connectivity manager are available and no connected network
 * is found, it shows the network hint toast and stops. Otherwise it reloads the browser view,
 * unless the activity is finishing. Any throwable raised along the way is rethrown unchanged.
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
import com.zaldaria.android.agent.ui.activity.WebIntroductionDetailsActivity;
import com.zaldaria.android.agentnga.R;

import org.aspectj.runtime.reflect.Factory;

import java.util.Objects;
import com.hjq.toast.ToastUtils;

public final class WebIntroductionClick implements View.OnClickListener {
    public final WebIntroductionDetailsActivity.PageStateClient owner;

    public WebIntroductionClick(WebIntroductionDetailsActivity.PageStateClient owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            WebIntroductionDetailsActivity activity = this.owner.activity;
            Objects.requireNonNull(activity);
            Factory.makeJP(WebIntroductionDetailsActivity.reloadJoinPoint, activity, activity);
            CheckNetAspect.aspectOf();
            // The MethodMarker on the activity's reload method is looked up by reflection once and
            // cached in a static field, so later clicks skip the lookup.
            if (WebIntroductionDetailsActivity.reloadAnnotation == null) {
                WebIntroductionDetailsActivity.reloadAnnotation = (MethodMarker) WebIntroductionDetailsActivity.class.getDeclaredMethod("reload").getAnnotation(MethodMarker.class);
            }
            MethodMarker marker = (MethodMarker) WebIntroductionDetailsActivity.reloadAnnotation;
            AppApplication application = AppHolder.getInstance().application;
            // With no application or no connectivity manager, the check is skipped and the reload
            // goes ahead. Only a confirmed lack of connection blocks it.
            if (application != null) {
                ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    // A null active network and a network that exists but is not yet connected are
                    // handled the same way.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        ToastUtils.show(R.string.common_network_hint);
                        return;
                    }
                }
            }
            // A finishing activity is left alone, so the browser view is not reloaded while the
            // screen closes.
            if (!activity.isFinishing()) {
                activity.browserView.reload();
            }
        } catch (Throwable throwable) {
            // getDeclaredMethod can throw the checked NoSuchMethodException. sneakyThrow lets it
            // leave onClick, which declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
