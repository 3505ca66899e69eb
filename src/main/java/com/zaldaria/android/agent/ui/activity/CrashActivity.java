package com.zaldaria.android.agent.ui.activity;

import android.view.View;
import android.widget.TextView;

import app.agent.actions.NetworkCheckTask;
import app.base.BaseActivity;

import com.zaldaria.android.agentnga.R;


/**
 * 崩溃页面: shows what went wrong and whether the network is up, and restarts the app.
 */
public final class CrashActivity extends BaseActivity {

    public static final String INTENT_KEY_ERROR = "error";

    public TextView resultView;
    public View restartButton;

    @Override
    public int getLayoutId() {
        return R.layout.crash_activity;
    }

    @Override
    public void initView() {
        resultView = findViewById(R.id.tv_crash_result);
        restartButton = findViewById(R.id.btn_crash_restart);
        setOnClickListener(restartButton);
    }

    @Override
    public void initData() {
        StringBuilder result = new StringBuilder();
        String error = getString(INTENT_KEY_ERROR);
        if (error != null) {
            result.append(error).append("\n\n");
        }
        result.append("Network: ");
        resultView.setText(result);
        // the look-up blocks, so it runs off the main thread and posts its answer back
        new Thread(new NetworkCheckTask(this, result)).start();
    }

    @Override
    public void onClick(View view) {
        if (view == restartButton) {
            startActivity(RestartActivity.class);
            finish();
        }
    }

    @Override
    public void onTitleClick(View view) {
    }
}
