/*
 * A base screen that runs initLayout, initView and initData in that order from onCreate, so
 * subclasses find their views in initView and fill them in initData. Every screen posts through
 * one shared main-looper Handler. Each runnable carries its activity as the token, and onDestroy
 * removes that activity's pending ones. Extras are read through typed getters on the intent, and
 * startActivityForResult keeps one callback for a fixed request code.
 */
package lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import lib.base.util.KeyboardUtils;

/**
 * The template's base screen: sets the content from getLayoutId(), then runs initView and
 * initData; reads the intent's extras; posts to the main thread; wires click listeners.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This handler is static and shared by all screens; the activity token keeps each screen's
     * posts apart.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Told the result of a screen started with startActivityForResult(Intent, OnActivityCallback). */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Only one callback is held, so a second start before the first result replaces it.
     */
    private OnActivityCallback activityCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void initLayout() {
        // A layout id of 0 or less skips setContentView, and the subclass then sets its content
        // itself.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    public ViewGroup getContentView() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                // Null views are skipped, so optional views can be passed without checks.
                view.setOnClickListener(this);
            }
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        activityCallback = callback;
        // Request code 1024 is what onActivityResult matches, and results for other requests go
        // only to super.
        startActivityForResult(intent, 1024);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityCallback != null && requestCode == 1024) {
            OnActivityCallback callback = activityCallback;
            // The field is cleared before the call, so the callback fires once and can start
            // another request that installs a new one.
            activityCallback = null;
            callback.onActivityResult(resultCode, data);
        }
    }

    public boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // postAtTime with this as the token is what lets removeCallbacksAndMessages(this) cancel
        // the post; negative delays are clamped to 0, so postDelayed(r, -50) runs as soon as it
        // can.
        return HANDLER.postAtTime(runnable, this, android.os.SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /**
     * Missing extras give 0 here, 0L, false, and null for strings and serializables.
     */
    public int getInt(String name) {
        return getIntent().getIntExtra(name, 0);
    }

    public long getLong(String name) {
        return getIntent().getLongExtra(name, 0);
    }

    public boolean getBoolean(String name) {
        return getIntent().getBooleanExtra(name, false);
    }

    public String getString(String name) {
        return getIntent().getStringExtra(name);
    }

    @SuppressWarnings("unchecked")
    public <S extends Serializable> S getSerializable(String name) {
        // The cast is unchecked, so a wrong S fails with ClassCastException where the caller
        // assigns the result.
        return (S) getIntent().getSerializableExtra(name);
    }

    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this screen's pending posts are dropped, so none run after it is gone, while posts
        // of other screens on the shared handler stay.
        HANDLER.removeCallbacksAndMessages(this);
    }
}
