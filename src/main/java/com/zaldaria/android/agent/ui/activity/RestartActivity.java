/*
 * When this screen is reached, it at once opens SplashActivity, closes itself and shows the crash
 * hint toast. It has no layout of its own (getLayoutId returns 0) and no click handling.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.Intent;
import android.view.View;

import lib.base.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;

import app.base.BaseActivity;

import com.zaldaria.android.agentnga.R;

/**
 * 重启页面
 */
public final class RestartActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {
        //跳转页面
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing right after the start keeps this screen out of the back stack, so pressing
        // back from the splash screen does not return here.
        finish();
        ToastUtils.show(R.string.common_crash_hint);
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }
}
