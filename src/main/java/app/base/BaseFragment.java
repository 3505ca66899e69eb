/*
 * Base fragment that applies AutoSize's global density before creating its view. It reports HTTP
 * progress to its host BaseActivity, sharing that activity's requestCount and loading dialog.
 */
package app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.http.listener.OnHttpListener;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;
import com.hjq.toast.ToastUtils;

public abstract class BaseFragment<A extends BaseActivity> extends lib.base.BaseFragment<A>
        implements OnHttpListener<Object> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart(Call call) {
        // The cast requires the attached activity to be a BaseActivity. While detached, the
        // request is not counted, and onEnd skips dismissLoading in the same way.
        BaseActivity activity = ((BaseActivity) attachActivity);
        if (activity != null) {
            activity.requestCount++;
            activity.postDelayed(new ShowLoadingTask(activity), 300L);
        }
    }

    @Override
    public void onEnd(Call call) {
        BaseActivity activity = ((BaseActivity) attachActivity);
        if (activity != null) {
            activity.dismissLoading();
        }

    }

    /**
     * Follows the same rule as BaseActivity: only a non-empty message is toasted, and success
     * results are ignored.
     */
    @Override
    public void onFail(Exception e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onSucceed(Object result) {
    }
}
