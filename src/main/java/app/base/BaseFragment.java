package app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.http.listener.OnHttpListener;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;

public abstract class BaseFragment<A extends BaseActivity> extends b.g.b.g<A>
        implements OnHttpListener<Object> {

    @Override
    public View p0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Density is converted before inflation so the views are sized with the adapted metrics.
        AutoSizeCompat.autoConvertDensityOfGlobal(e());
        return super.p0(inflater, container, savedInstanceState);
    }

    @Override
    public void k(Call call) {
        // Same counting as BaseActivity. With no activity attached, both the count and the dialog
        // are skipped.
        BaseActivity activity = ((BaseActivity) k0);
        if (activity != null) {
            activity.requestCount++;
            activity.w(new ShowLoadingTask(activity), 300L);
        }
    }

    @Override
    public void G(Call call) {
        // Ends the request on the host activity's shared counter.
        BaseActivity activity = ((BaseActivity) k0);
        if (activity != null) {
            activity.dismissLoading();
        }

    }

    @Override
    public void m(Exception e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            b.g.e.i.b(e.getMessage());
        }
    }

    @Override
    public void j(Object result) {
    }
}
