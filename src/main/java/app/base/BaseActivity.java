package app.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ui.status.TitleBarOwner;
import app.ui.status.TitleBarOwnerHelper;
import b.f.a.c_2;
import b.f.a.g;
import b.g.b.d_2;
import b.g.b.f_2;
import b.g.b.k.j;
import b.g.e.i;

import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agentnga.R;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;
import timber.log.Timber;

public abstract class BaseActivity extends d_2
        implements TitleBarOwner, OnHttpListener<Object> {

    /**
     * 状态栏沉浸
     */
    public g immersionBar;

    /**
     * 标题栏对象
     */
    public TitleBar titleBar;

    /**
     * 加载对话框
     */
    public f_2 loadingDialog;

    /**
     * 请求数量统计
     */
    public int requestCount;

    /**
     * After the base setup, sends title bar clicks to this activity and applies the status bar,
     * creating it only once.
     */
    @Override
    public void b0() {
        super.b0();
        if (getTitleBar() != null) {
            TitleBar bar = getTitleBar();
            bar.r = this;
            bar.t.setOnClickListener(bar);
            bar.s.setOnClickListener(bar);
            bar.u.setOnClickListener(bar);
        }

        if (immersionBar == null) {
            immersionBar = createImmersionBar();
        }
        immersionBar.f();

        if (getTitleBar() != null) {
            View[] views = {getTitleBar()};
            b.f.a.g.k(this, new b.f.a.a_2(this).a, views);
        }
    }

    /**
     * The status bar colour comes from common_primary_color.
     */
    public g createImmersionBar() {
        g immersionBar = g.n(this);
        immersionBar.l(true, 0.2F);
        int color = a.h.f.a_2.b(immersionBar.p_2, R.color.common_primary_color);
        c_2 params = immersionBar.A;
        params.p = color;
        params.x = true;
        params.z = 0.2F;
        params.y = true;
        params.A = 0.2F;
        return immersionBar;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {

    }

    /**
     * The left title bar button behaves like the system back.
     */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * Goes through the CharSequence overload so the title bar text changes too.
     */
    @Override
    public void setTitle(int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        if (getTitleBar() != null) {
            getTitleBar().t.setText(title);
        }
    }

    @Override
    public TitleBar createTitleBar(ViewGroup root) {
        return TitleBarOwnerHelper.obtainTitleBar(this, root);
    }

    /**
     * 获取标题栏的对象
     */
    public TitleBar getTitleBar() {
        // Created lazily; a null result is tried again on every call, so callers must check it.
        if (titleBar == null) {
            titleBar = createTitleBar(X());
        }
        return titleBar;
    }

    /**
     * Counts each started request and schedules the dialog 300 ms later, so quick requests end
     * before it appears.
     */
    @Override
    public void k(Call call) {
        requestCount++;
        w(new ShowLoadingTask(this), 300L);
    }

    @Override
    public void G(Call call) {
        dismissLoading();
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissLoading() {
        // The count never goes below zero.
        if (requestCount > 0) {
            requestCount--;
        }

        // The dialog closes only when the last outstanding request ends.
        if (requestCount != 0) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (!isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Only non-empty error messages are passed on.
     */
    @Override
    public void m(Exception e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            i.b(e.getMessage());
        }
    }

    @Override
    public void j(Object result) {
        Timber.d(result.toString(), new Object[0]);
    }

    @Override
    public void showKeyboard(final View view) {
        j.b(this, view);
    }

    @Override
    public void hideKeyboard(final View view) {
        j.a(this, view);
    }

    @Override
    public void toggleSoftInput(final View view) {
        j.c(this, view);
    }

    /**
     * Activities slide in from the right here, and finish reverses this with the left animations.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
    }

    /**
     * Drops the dialog reference; ShowLoadingTask also checks isDestroyed before showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean isShowing = loadingDialog != null && loadingDialog.isShowing();
        if (isShowing) {
            dismissLoading();
        }
        loadingDialog = null;
    }

    /**
     * 每次获取资源前先让 AutoSize 转换全局密度
     */
    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

}
