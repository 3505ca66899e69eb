/*
 * Fixes the order of activity creation for subclasses. onBeforeCreate runs before the platform's
 * onCreate. The layout is built next, then initViews, initData and onAfterCreate run. When a
 * header layout id is nonzero, the header and the content are inflated into one container of a
 * base layout; otherwise the content layout is set directly. onCreate, onNewIntent and the start,
 * resume, pause and stop callbacks are final, so subclasses react to a new intent only through
 * onNewIntentReceived.
 */
package app.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import app.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Fetched at the start of onCreate, so it is null before then.
     */
    public InputMethodManager inputMethodManager;

    public abstract int getContentViewId();

    public abstract int getHeaderLayoutId();

    public void onBeforeCreate() {
    }

    public abstract void initViews();

    public abstract void initData();

    public void onAfterCreate() {
    }

    public void onNewIntentReceived() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so subclass code runs ahead of the platform's creation
        // work.
        onBeforeCreate();
        super.onCreate(savedInstanceState);
        try {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // This exception is not among the caught errors below, so a zero content id leaves
            // onCreate with it.
            if (getContentViewId() == 0) {
                throw new IllegalArgumentException("contentView must be not empty!");
            }
            if (getHeaderLayoutId() != 0) {
                setContentView(R.layout.activity_base);
                LinearLayout linearLayout = findViewById(R.id.baseactivity_layout);
                // The header is inflated before the content, so it comes first in the container.
                getLayoutInflater().inflate(getHeaderLayoutId(), linearLayout, true);
                getLayoutInflater().inflate(getContentViewId(), linearLayout, true);
            } else {
                setContentView(getContentViewId());
            }
            initViews();
        } catch (NoClassDefFoundError | OutOfMemoryError | Resources.NotFoundException error) {
            finish();
            // Returning here skips initData and onAfterCreate for an activity that is already
            // finishing.
            return;
        }
        initData();
        onAfterCreate();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onNewIntentReceived();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
