/*
 * Hosts a web payment page in a WebView and hands its result back to the app. initData builds the
 * page address from a base URL (intent extra, or manifest meta-data as fallback) plus the pay
 * token, records that address's origin and loads it; the web client then only follows links within
 * that origin. Page script reaches the app through the "payment" bridge: it can store a result,
 * send a result at once, or ask for the close button to change, which goes through the activity's
 * handler. sendPayResult posts the result as a PayMessage to MainHandler and also signals the
 * activity's handler, while back presses walk the WebView history and, on the result page, send
 * the stored result and close. initData only loads the page if initViews has already set webView,
 * and it creates the handler last.
 */
package com.star.paymentlibrary.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringBuilders;
import app.MainHandler;
import app.activity.BaseActivity;
import app.activity.FinishClickListener;
import app.activity.NullCheckClickListener;
import app.activity.WeakHandler;
import app.dialog2.CommonDialog;
import app.ipc.PayMessage;
import app.log.Logger;

import com.star.paymentlibrary.R;
import com.star.paymentlibrary.view.LoadingProgressBar;

import java.util.regex.Pattern;

public class PayH5Activity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;
    public WebView webView;
    public LoadingProgressBar progressBar;
    public TextView titleView;
    public ImageView closeView;
    /**
     * Last result the page reported through the bridge; it is sent only when back is pressed while
     * the result page is shown, and stays null if the page never reported one.
     */
    public String payResult;
    /**
     * Address of the page being shown: set in initData and on each followed same-origin link, and
     * tested by handleBack against the result-page pattern.
     */
    public String currentUrl;
    /** Scheme and host of the pay page; only pages there are loaded here, with the bridge. */
    public String payOrigin;
    /**
     * Created at the end of initData; until then the null checks skip every message meant for it.
     */
    public PayH5Handler handler;

    @Override
    public void initViews() {
        findViewById(R.id.iv_actionbar_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_actionbar_title);
        webView = (WebView) findViewById(R.id.web_pay_content);
        progressBar = (LoadingProgressBar) findViewById(R.id.pb_loading);
        closeView = (ImageView) findViewById(R.id.iv_actionbar_close);
        closeView.setOnClickListener(this);

        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true); //支持js
        // An HTTPS page never loads HTTP sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new PayWebViewClient());
        webView.setWebChromeClient(new PayChromeClient());
        // Script on the page reaches PaymentJsBridge as the global object "payment".
        webView.addJavascriptInterface(new PaymentJsBridge(), "payment");
        // These three names are interfaces that some older WebView versions add on their own;
        // removing them leaves "payment" as the page's only bridge.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

    }

    @Override
    public void initData() {
        // Without a PAY_TOKEN extra nothing is loaded and payOrigin stays null, so every link is
        // later refused in shouldOverrideUrlLoading.
        if (getIntent() != null
                && getIntent().getStringExtra("PAY_TOKEN") != null) {
            String url = getIntent().getStringExtra("H5_PAY_URL");
            // The intent's H5_PAY_URL takes precedence; the manifest's star_pay_url meta-data is
            // read only when that extra is missing or empty.
            if (TextUtils.isEmpty(url)) {
                try {
                    ApplicationInfo app = getPackageManager()
                            .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    if (app != null && app.metaData != null) {
                        url = app.metaData.getString("star_pay_url");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    Logger.logError("pay_url清单文件配置错误");
                }
            }
            // With neither source set, the activity closes before showing anything.
            if (TextUtils.isEmpty(url)) {
                Logger.logError("pay_url不能为空");
                finish();
                return;
            }
            // The token is appended as the payToken query parameter of the channels page under the
            // base URL.
            StringBuilder builder = StringBuilders.concat(url, "/hybrid/payment/channels", "?payToken=")
                    .append(getIntent().getStringExtra("PAY_TOKEN"));
            currentUrl = builder.toString();
            // Recorded once from the start page; shouldOverrideUrlLoading compares every later
            // link against it.
            payOrigin = origin(currentUrl);
            if (webView != null) {
                webView.loadUrl(currentUrl);
            }
        }
        if (handler == null) {
            handler = new PayH5Handler(this, this);
        }

    }

    /*
     * H5支付结果处理
     *
     * @param result 支付结果
     */
    public final void sendPayResult(String result) {
        // What 1 carries a PayMessage whose payload is the result, which may be null when it comes
        // from handleBack and the page never stored one.
        Message message = MainHandler.handler.obtainMessage();
        message.what = 1;
        PayMessage payMessage = new PayMessage();
        payMessage.payload = result;
        message.obj = payMessage;
        MainHandler.handler.sendMessage(message);
        // The activity's own handler also gets what 1, with no object, when it already exists.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_h5;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.window_titlebar_for_activity_web;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_actionbar_back) {
            handleBack();
        } else if (v.getId() == R.id.iv_actionbar_close) {
            // Close asks for confirmation with the pending-payment notice; both buttons share one
            // DialogActionListener, wrapped in different click listeners.
            String message = getString(R.string.payment_pending_notice);
            String okText = getString(R.string.ok);
            String cancelText = getString(R.string.cancel);
            CommonDialog.ActionListener listener = new DialogActionListener(this);
            CommonDialog dialog = new CommonDialog(this);
            dialog.setCancelable(true);
            if (TextUtils.isEmpty("")) {
                dialog.titleView.setVisibility(View.GONE);
                dialog.titleDivider.setVisibility(View.VISIBLE);
            } else {
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.titleDivider.setVisibility(View.GONE);
                dialog.titleView.setText("");
            }
            dialog.contentView.setText(message);
            if (okText != null) {
                dialog.confirmView.setText(okText);
                dialog.confirmListener = new FinishClickListener(listener);
            }
            if (cancelText != null) {
                if (TextUtils.isEmpty(cancelText)) {
                    dialog.laterView.setVisibility(View.GONE);
                } else {
                    dialog.laterView.setVisibility(View.VISIBLE);
                    dialog.laterView.setText(cancelText);
                }
                dialog.laterListener = new NullCheckClickListener(listener);
            }
            dialog.show();
        }
    }

    /**
     * What the close dialog's buttons reach the page through.
     */
    public static final class DialogActionListener implements CommonDialog.ActionListener {
        public final PayH5Activity activity;

        public DialogActionListener(PayH5Activity activity) {
            this.activity = activity;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is taken over only while the WebView has history; otherwise the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 控制支付页面返回
     */
    public final void handleBack() {
        // A back press that closes the soft keyboard does nothing else.
        if (inputMethodManager == null ? false : inputMethodManager.hideSoftInputFromWindow(
                getWindow().getDecorView().getWindowToken(), 0)) {
            return;
        }
        // On the result page back ends the flow: the stored payResult is sent first, then the
        // activity closes.
        if (currentUrl != null
                && Pattern.matches(".*/hybrid/payment/payResult.*", currentUrl)) {
            sendPayResult(payResult);
            finish();
            return;
        }
        try {
            WebBackForwardList backForwardList = webView.copyBackForwardList();
            // Index 0 is the first page, so there is nothing to go back to and the activity
            // closes; at index 2 the title comes from item 1.
            if (backForwardList.getCurrentIndex() <= 0) {
                finish();
                return;
            }
            // goBack completes later, so the title is read from the page it goes back to.
            WebHistoryItem currentItem = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1);
            webView.goBack();
            if (currentItem != null) {
                titleView.setText(currentItem.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class PayChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The action bar title follows each title the page reports.
            titleView.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public class PayWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The spinner stays up and the page stays hidden until the first load finishes.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedHttpError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view,
                                    int errorCode,
                                    String description,
                                    String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link to another scheme or host is swallowed: returning true without loading keeps
            // the current page.
            if (!TextUtils.equals(payOrigin, origin(url))) {
                return true;
            }
            // Same-origin links load in this WebView and are tracked in currentUrl, so handleBack
            // can spot the result page.
            currentUrl = url;
            view.clearView();
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Joins the URL's scheme and authority, with any port and user info, by "://"; a missing part
     * becomes the text "null", which never equals a real origin.
     */
    public static String origin(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    /**
     * Bridge methods are called on a WebView thread, not the UI thread, so anything that touches
     * views goes through a handler.
     */
    public class PaymentJsBridge {

        /**
         * js桥方法
         *
         * @param result 支付结果
         */
        @JavascriptInterface
        public void payResult(String result) {
            // Only stores the result; nothing is sent until back is pressed on the result page.
            payResult = result;
        }

        /**
         * js桥方法
         */
        @JavascriptInterface
        public void finishActivity(String result) {
            // Sends the result at once, the same way handleBack does on the result page.
            sendPayResult(result);
        }

        @JavascriptInterface
        public void setCloseVisibility(boolean visibility) {
            // The flag travels as the message object under what 2; calls made before initData
            // creates the handler are dropped.
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = visibility;
                message.what = 2;
                handler.sendMessage(message);
            }
        }
    }

    public static class PayH5Handler extends WeakHandler<PayH5Activity> {

        public PayH5Handler(Context context, PayH5Activity object) {
            super(context, object);
        }
    }
}
