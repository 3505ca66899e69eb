package com.zaldaria.android.agent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.FileChooserResultListener;
import lib.base.BaseActivity;

/**
 * The app's web view: JavaScript and storage on, web links opened inside it, other links (tel:,
 * mailto:) handed to the system, and file picks run through the hosting screen.
 */
public class BrowserView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    public void setBrowserViewClient(BrowserWebViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(WebChromeClientImpl client) {
        setWebChromeClient(client);
    }

    /** Stops the page and lets it go, when its screen is destroyed. */
    public void onDestroy() {
        stopLoading();
        removeAllViews();
        destroy();
    }

    /** Opens web links in the view and hands the others to the app that handles them. */
    public static class BrowserWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                view.loadUrl(url);
                return true;
            }
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (android.content.ActivityNotFoundException ignored) {
                // no app for the link: it is left alone
            }
            return true;
        }
    }

    /** Lets the page pick files through its screen. */
    public static class WebChromeClientImpl extends WebChromeClient {

        public final BrowserView webView;

        public WebChromeClientImpl(BrowserView webView) {
            this.webView = webView;
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            if (!(webView.getContext() instanceof BaseActivity)) {
                return false;
            }
            ((BaseActivity) webView.getContext()).startActivityForResult(fileChooserParams.createIntent(),
                    new FileChooserResultListener(filePathCallback));
            return true;
        }
    }
}
