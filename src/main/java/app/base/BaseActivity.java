/*
 * Base screen that sets up a title bar, ImmersionBar status bar styling and one shared loading
 * dialog, and also acts as its own HTTP listener. In onStart, each request increments requestCount
 * and posts a ShowLoadingTask with a 300L delay. In onEnd, dismissLoading decrements the count and
 * hides the dialog only once the count reaches zero, so overlapping requests share a single
 * dialog. BaseFragment drives the same counter and dialog through its host activity.
 */
package app.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ui.status.TitleBarOwner;
import app.ui.status.TitleBarOwnerHelper;
import lib.base.DialogHandle;
import lib.base.util.KeyboardUtils;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.zaldaria.android.agentnga.R;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;
import timber.log.Timber;

public abstract class BaseActivity extends lib.base.BaseActivity
        implements TitleBarOwner, OnHttpListener<Object> {

    /**
     * 状态栏沉浸
     */
    public ImmersionBar immersionBar;

    /**
     * 标题栏对象
     */
    public TitleBar titleBar;

    /**
     * 加载对话框
     */
    public DialogHandle loadingDialog;


    /**
     * 请求数量统计
     */
    public int requestCount;

    /**
     * Registers this activity as the title bar's click listener, initializes status bar styling,
     * then passes the title bar to ImmersionBar.setTitleBar so it is laid out below the status
     * bar.
     */
    @Override
    public void initLayout() {
        super.initLayout();
        // getTitleBar creates the bar on first use and caches it, so these later checks reuse the
        // same instance.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }

        // A subclass can assign immersionBar before this point to use its own styling instead of
        // the default.
        if (immersionBar == null) {
            immersionBar = createImmersionBar();
        }
        immersionBar.init();

        if (getTitleBar() != null) {
            View[] views = {getTitleBar()};
            ImmersionBar.setTitleBar(this, views);
        }
    }

    /**
     * Default style: dark status bar icons, a navigation bar in the primary color, and automatic
     * dark-mode adjustment. Subclasses override this method to change it.
     */
    public ImmersionBar createImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2F);
        int color = ContextCompat.getColor(immersionBar.getActivity(), R.color.common_primary_color);
        immersionBar.navigationBarColor(color);
        immersionBar.autoDarkModeEnable(true, 0.2F);
        return immersionBar;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {

    }

    /**
     * The left title bar button behaves like the system back button.
     */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * Resolves the string resource, then goes through the CharSequence overload so the title bar
     * text is updated as well.
     */
    @Override
    public void setTitle(int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // Copies the title into the title bar's text view only when a title bar exists.
        if (getTitleBar() != null) {
            getTitleBar().getTitleView().setText(title);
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
        // If createTitleBar returns null, the field stays null and creation is tried again on
        // every call.
        if (titleBar == null) {
            titleBar = createTitleBar(getContentView());
        }
        return titleBar;
    }

    @Override
    public void onStart(Call call) {
        // The dialog appears only if the count is still positive when the delayed task runs. A
        // request that ends within the 300L delay therefore never shows it.
        requestCount++;
        postDelayed(new ShowLoadingTask(this), 300L);
    }

    @Override
    public void onEnd(Call call) {
        // Paired with onStart: each finished call releases exactly one count.
        dismissLoading();
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissLoading() {
        // Prevents the count from going negative when onEnd fires more times than onStart.
        if (requestCount > 0) {
            requestCount--;
        }

        // Example: with two requests running the count is 2. The first end leaves 1 and returns
        // here; the second leaves 0 and goes on to hide the dialog.
        if (requestCount != 0) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Dismissal is skipped while the activity is finishing, because onDestroy dismisses
            // the dialog anyway.
            if (!isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        // A null or empty exception message shows no toast.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onSucceed(Object result) {
        Timber.d(result.toString(), new Object[0]);
    }

    /**
     * The keyboard helpers delegate to KeyboardUtils and pass this activity as the context.
     */
    @Override
    public void showKeyboard(final View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(final View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(final View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // The platform Activity's startActivity also goes through this overload, so every launch
        // plays the right-in/right-out transition.
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the left-in/left-out transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
    }

    /**
     * Closes the dialog if it shows and drops the reference; ShowLoadingTask also checks
     * isDestroyed before showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean isShowing = loadingDialog != null && loadingDialog.isShowing();
        if (isShowing) {
            loadingDialog.dismiss();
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
