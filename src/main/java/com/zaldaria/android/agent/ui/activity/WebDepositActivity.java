/*
 * A screen that loads a deposit page in a BrowserView and reports the page's state through a
 * StatusLayout. The URL comes from the depositUrl extra and the title from depositName. The static
 * start method builds an AspectJ join point for itself and hands it, with its arguments in a
 * WebDepositStarter, to DebugLogAspect, so each call is logged with its arguments and timing.
 * DepositPageStateClient forwards load events to the activity's status methods, and the WebView's
 * resume, pause and destroy follow the activity's lifecycle.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.agent.actions.WebDepositRunnable;
import app.agent.actions.WebDepositStarter;
import app.annotation.DebugLog;
import app.base.BaseActivity;
import app.ui.status.StatusHost;

import com.zaldaria.android.agent.aop.DebugLogAspect;
import com.zaldaria.android.agent.widget.BrowserView;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


/**
 * 在线存款: the payment page of a deposit channel, with a retry overlay when it fails to load.
 */
public final class WebDepositActivity extends BaseActivity implements StatusHost {

    /**
     * Describes the execution of start by name, declaring class, parameter types and names, and
     * return type, and is built once when the class loads.
     */
    public static final JoinPoint.StaticPart startJoinPoint;

    static {
        Factory factory = new Factory("WebDepositActivity.java", WebDepositActivity.class);
        // This signature text must match start's real parameters and names, so it changes together
        // with the method.
        startJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start",
                "com.zaldaria.android.agent.ui.activity.WebDepositActivity",
                "android.content.Context:java.lang.String:java.lang.String", "context:url:name", "", "void"), 0);
    }

    public ImageView backButton;
    public TextView titleText;
    public StatusLayout statusLayout;
    public BrowserView browserView;

    /**
     * Opens the page of a deposit, logged through DebugLogAspect.
     */
    @DebugLog
    public static void start(Context context, String url, String name) {
        try {
            // The join point has no this or target because start is static, and it carries the
            // three arguments.
            JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[] {context, url, name});
            // The annotation is looked up by reflection on each call, and its value becomes the
            // log tag; renaming start or changing its parameters makes getDeclaredMethod throw.
            DebugLogAspect.aspectOf().aroundJoinPoint(
                    new WebDepositStarter(new Object[] {context, url, name, joinPoint}).linkClosureAndJoinPoint(65536),
                    WebDepositActivity.class.getDeclaredMethod("start", Context.class, String.class, String.class)
                            .getAnnotation(DebugLog.class));
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged.
            throw e;
        } catch (Throwable th) {
            // Checked throwables from the aspect are wrapped because start declares none.
            throw new IllegalStateException(th);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_deposit_activity;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_toolbar_currency_back);
        titleText = findViewById(R.id.tv_toolbar_currency_title);
        statusLayout = findViewById(R.id.sl_web_deposit);
        browserView = findViewById(R.id.wv_web_deposit);
        setOnClickListener(backButton);
    }

    @Override
    public void initData() {
        // Whoever starts this screen sets the depositName and depositUrl extras; a missing name
        // shows as empty.
        titleText.setText(getString("depositName"));
        // Clients are set before loadUrl, so the first page's events reach them.
        browserView.setBrowserViewClient(new DepositPageStateClient());
        browserView.setBrowserChromeClient(new BrowserView.WebChromeClientImpl(browserView));
        browserView.loadUrl(getString("depositUrl"));
    }

    /** Loads the page again, unless the screen is closing. */
    public void reload() {
        // Skipped while finishing, so a reload requested late does not run on a screen that is
        // going away.
        if (!isFinishing()) {
            browserView.reload();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when none is left;
        // the toolbar back button takes the same path.
        if (browserView.canGoBack()) {
            browserView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        browserView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        browserView.onPause();
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before super.onDestroy, which in BaseActivity also clears this
        // screen's pending posts.
        browserView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onTitleClick(View view) {
    }

    /** Shows the page's state: the overlay goes while it loads, and a retry comes on an error. */
    public class DepositPageStateClient extends BrowserView.BrowserWebViewClient {

        /**
         * The outer activity, exposed to the runnable that is posted on errors.
         */
        public final WebDepositActivity activity = WebDepositActivity.this;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start clears the status overlay, and a finished load shows the content.
            dismissStatus();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showContent();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error handling is posted rather than run inline, so it runs on the main thread
            // after this callback returns; because it goes through BaseActivity.postDelayed, it is
            // dropped if the screen is destroyed first.
            postDelayed(new WebDepositRunnable(this), 0L);
        }
    }
}
