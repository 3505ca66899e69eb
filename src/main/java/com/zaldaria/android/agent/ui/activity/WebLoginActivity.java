/*
 * Loads a sign-on page in a BrowserView at UrlConfig.ssoOutUrl plus the "webUrl" extra, sending a
 * "cid" request header taken from AppApplication. start() writes an int origin code and the URL
 * into the Intent. initData reads them, registers SsoJsBridge for page script and installs
 * LoginPageStateClient, whose load callbacks drive the status layout through the StatusHost
 * defaults. Page script can close the screen through the bridge or read an identifier string from
 * it, and leaving with origin code 2 also opens DepositActivity.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.MethodMarker;
import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.base.UrlConfig;
import app.ui.status.StatusHost;

import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.widget.BrowserView;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;

public class WebLoginActivity extends BaseActivity implements StatusHost  {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart reloadJoinPoint, startJoinPoint;
    public static Annotation reloadAnnotation;
    /**
     * Origin code read from the Intent; onBackPressed checks it against 2 to decide whether to
     * open DepositActivity on the way out.
     */
    public int webFrom;
    public ImageView backButton;
    public TextView titleText;
    public StatusLayout statusLayout;
    public BrowserView browserView;

    @DebugLog
    public static void start(Context context, int from, String url) {
        Intent intent = new Intent(context, WebLoginActivity.class);
        intent.putExtra("webFrom", from);
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }

    /**
     * 布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.web_login_activity;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.iv_toolbar_currency_back);
        titleText = (TextView) findViewById(R.id.tv_toolbar_currency_title);

        statusLayout = (StatusLayout) findViewById(R.id.sl_web_login);
        browserView = (BrowserView) findViewById(R.id.wv_web_login);


        setOnClickListener(backButton);
    }

    /**
     * 设置登录页面
     */
    @Override
    public void initData() {
        webFrom = getInt("webFrom");
        String url = getString("webUrl");
        titleText.setText(getResources().getString(R.string.login_success_toast));
        // The bridge is registered before loading, so script on the first page can already reach
        // it under the name JCSsoJsObject.
        browserView.addJavascriptInterface(new SsoJsBridge(), "JCSsoJsObject");
        browserView.setBrowserViewClient(new LoginPageStateClient());
        browserView.setBrowserChromeClient(new BrowserView.WebChromeClientImpl(browserView));

        // The header map is passed only with this initial load request.
        Map<String, String> mapExtraHeaders = new HashMap<>();
        mapExtraHeaders.put("cid", AppApplication.cid);
        Timber.d("加载Html ： " + UrlConfig.ssoOutUrl + url);
        // With a null URL the browser is left without a page and only the toolbar remains useful.
        if (url != null) {
            browserView.loadUrl(UrlConfig.ssoOutUrl + url,mapExtraHeaders);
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
        super.onResume();
        browserView.onResume();
    }


    @Override
    public void onBackPressed() {
        // With origin 2, DepositActivity is started and the base back handling still runs
        // afterwards; any other origin only runs the base handling. The toolbar icon and both
        // bridge close methods all come through here.
        if (webFrom == 2) {
            startActivity(DepositActivity.class);
        }
        super.onBackPressed();
    }

    @Override
    public void onRightClick(View view) { }

    @Override
    public void onTitleClick(View view) { }

    @MethodMarker
    public final void reload() {
        // The reload is skipped once the activity is finishing, since the retry listener set after
        // a load error may fire while the screen closes.
        if (!isFinishing()) {

            browserView.reload();
        }
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    /**
     * A new load clears any shown status, a finished load shows the content, and an error arms the
     * retry action.
     */
    public class LoginPageStateClient extends BrowserView.BrowserWebViewClient {

        public final WebLoginActivity activity = WebLoginActivity.this;


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            dismissStatus();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showContent();
        }

        /**
         * Zero-delay posting defers arming the retry listener until this callback has returned.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 加载出错时显示重试
            WebLoginActivity.this.postDelayed(() -> setRetryListener(v -> reload()), 0L);
        }
    }

    public class SsoJsBridge {
        public SsoJsBridge() {
        }
        @JavascriptInterface

        public void jsMethod() {
            Timber.i("点击了关闭");
            WebLoginActivity.this.onBackPressed();
        }

        @JavascriptInterface
        public void ssoDismissAction() {
            Timber.i("调用了关闭");
            WebLoginActivity.this.onBackPressed();
        }

        @JavascriptInterface
        public String ssoUserAction() {
            Timber.i("调用了获取登录信息 ssoUserAction");
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(AppApplication.cid).append(":").append(AppApplication.deviceId);
            return stringBuilder.toString();
        }
    }


}
