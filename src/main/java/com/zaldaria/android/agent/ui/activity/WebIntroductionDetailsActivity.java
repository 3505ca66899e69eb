/*
 * Shows a configured web page in a BrowserView inside a status layout, chosen by the string extra
 * "webFrom" that start() puts in the launching Intent. initView binds the toolbar and browser
 * views. initData then installs PageStateClient and TitleChangeClient before loading, so load
 * events drive the status layout and page titles replace the toolbar title. The StatusHost methods
 * delegate to the interface defaults, which act on the layout from getStatusLayout. Back
 * navigation walks the WebView history before leaving the screen.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.MethodMarker;
import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.base.UrlConfig;
import app.ui.status.StatusHost;

import com.zaldaria.android.agent.widget.BrowserView;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;

import timber.log.Timber;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;

public class WebIntroductionDetailsActivity extends BaseActivity implements StatusHost {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart reloadJoinPoint, startJoinPoint;
    public static Annotation reloadAnnotation;
    public ImageView backButton;
    public TextView titleText;
    public StatusLayout statusLayout;
    public BrowserView browserView;


    /**
     * The code is passed on unchanged, and initData compares it as a string, so only exactly
     * "5006" or "40000" load a page.
     */
    @DebugLog
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, WebIntroductionDetailsActivity.class);
        intent.putExtra("webFrom", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_introduction_details_activity;
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.iv_toolbar_currency_back);
        titleText = (TextView) findViewById(R.id.tv_toolbar_currency_title);

        statusLayout = (StatusLayout) findViewById(R.id.sl_web_introduction_details);
        browserView = (BrowserView) findViewById(R.id.wv_web_introduction_details);

        setOnClickListener(backButton);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Reads the extra written by start(). For example "40000" reaches the helpUrl case, while
        // any other value loads nothing and only sets the title to Rules.
        String from = getString("webFrom");

        // Both clients are set before loadUrl, so the first page's start, finish and title
        // callbacks already reach this activity.
        browserView.setBrowserViewClient(new PageStateClient());
        browserView.setBrowserChromeClient(new TitleChangeClient(browserView));
        switch (from) {
            case "5006":
                browserView.loadUrl(UrlConfig.termsUrl);
                // 加载Html ： %s
                Timber.d("加载Html ： %s", UrlConfig.termsUrl);
                break;
            case "40000":
                browserView.loadUrl(UrlConfig.helpUrl);
                // 加载Html ： %s
                Timber.d("加载Html ： %s", UrlConfig.helpUrl);
                break;
            default:
                titleText.setText("Rules");
                break;
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showContent() {
        StatusHost.super.showContent();
    }

    @Override
    public void showStatusLayout(int res, int textRes, View.OnClickListener listener) {
        StatusHost.super.showStatusLayout(res, textRes, listener);
    }

    /**
     * 隐藏键盘 * @param view
     */
    @Override
    public void hideKeyboard(View view) {
        StatusHost.super.hideKeyboard(view);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        StatusHost.super.setRetryListener(listener);
    }

    @Override
    public void showLoading() {
        StatusHost.super.showLoading();
    }

    @Override
    public void dismissStatus() {
        StatusHost.super.dismissStatus();
    }

    /**
     * 显示键盘 * @param view
     */
    @Override
    public void showKeyboard(View view) {
        StatusHost.super.showKeyboard(view);
    }

    /**
     * 切换键盘显示与隐藏 * @param view
     */
    @Override
    public void toggleSoftInput(View view) {
        StatusHost.super.toggleSoftInput(view);
    }

    @Override
    public void onDestroy() {
        // The browser is torn down while the activity is still alive, before the base class runs
        // its own teardown.
        browserView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        browserView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // This is the reverse of onPause, which stops the browser before the base class pauses.
        super.onResume();
        browserView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back presses are consumed while the WebView has history. After following one link from
        // the terms page, the first press returns to the terms page and the second leaves the
        // screen.
        if (browserView != null && browserView.canGoBack()) {
            browserView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        // The toolbar icon takes the same path as the hardware key, so it also steps back through
        // page history first.
        if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    public void onRightClick(View view) { }

    @Override
    public void onTitleClick(View view) { }

    @MethodMarker
    public final void reload() {
        // The reload is skipped once the activity is finishing, because the retry listener can
        // still fire while the screen closes.
        if (!isFinishing()) {
            browserView.reload();
        }
    }


    /**
     * Maps page loading onto the status layout: a new load clears any shown status, a finished
     * load shows the content, and an error arms the retry action.
     */
    public class PageStateClient extends BrowserView.BrowserWebViewClient {

        public final WebIntroductionDetailsActivity activity = WebIntroductionDetailsActivity.this;


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            dismissStatus();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showContent();
        }

        /**
         * Posting with zero delay defers arming the retry listener until this callback has
         * returned; the listener then calls reload().
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 加载出错时显示重试
            WebIntroductionDetailsActivity.this.postDelayed(() -> setRetryListener(v -> reload()), 0L);
        }
    }

    /**
     * Copies every non-null page title into the toolbar, replacing whatever title was shown
     * before.
     */
    public class TitleChangeClient extends BrowserView.WebChromeClientImpl {

        public TitleChangeClient(BrowserView webView) {
            super(webView);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                titleText.setText(title);
            }
        }
    }
}
