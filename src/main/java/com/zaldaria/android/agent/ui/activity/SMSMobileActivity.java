/*
 * Asks for a mobile number and, when the screen was opened with smsFrom 2, requests an SMS code
 * for it. start() packs the extras and initData reads them back into smsFrom and loginFrom.
 * SendCodeCallback later reads smsFrom and loginFrom from this activity when it opens
 * SMSCodeActivity with the returned auth code. The area code is fixed in initData, and the
 * keyboard is shown for the number field as soon as the screen opens.
 */
package com.zaldaria.android.agent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringBuilders;
import lib.base.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;

import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.annotation.MethodMarker;
import app.base.BaseActivity;

import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.zaldaria.android.agent.http.request.SMSCodeApi;
import com.zaldaria.android.agentnga.R;
import org.aspectj.lang.JoinPoint;

/** 获取短信验证码的手机号页面 */
public class SMSMobileActivity extends BaseActivity {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart startStaticPart;

    @Override
    public int getLayoutId() {
        return R.layout.sms_mobile_activity;
    }

    /**
     * These views are assigned in initView and are null before it runs.
     */
    public ImageView backView;
    public TextView titleView;
    public TextView areaCodeView;
    public ClearEditText mobileEditText;
    public Button submitButton;

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_toolbar_transparent_back);
        titleView = findViewById(R.id.tv_sms_mobile_title);
        areaCodeView = findViewById(R.id.tv_sms_mobile_area_code);
        mobileEditText = findViewById(R.id.et_sms_mobile);
        submitButton = findViewById(R.id.btn_sms_mobile);
        // Both the back view and the submit button are handled in onClick.
        setOnClickListener(backView, submitButton);
    }

    @Override
    public void initData() {
        // smsFrom sets the title and decides whether submit sends a request; only the value 2 has
        // any effect in this class.
        smsFrom = getInt("smsFrom");
        if(smsFrom == 2)
        {
            titleView.setText(getString(R.string.sms_mobile_from_2_title));
            // loginFrom is read only for smsFrom 2; otherwise the field keeps its default of 0.
            loginFrom = getInt("loginFrom");
        }
        //设置区号 这里写死
        areaCodeView.setText("+234");
        // 自动弹出键盘
        mobileEditText.setFocusable(true);
        mobileEditText.setFocusableInTouchMode(true);
        mobileEditText.requestFocus();
        // Together with requestFocus above, ALWAYS_VISIBLE shows the keyboard when the window gets
        // focus, so no tap is needed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    //短信来源
    public int smsFrom;
    //登录来源
    public int loginFrom;
    /**
     * smsFrom and loginFrom become int extras that initData reads back. A context that is not an
     * Activity needs FLAG_ACTIVITY_NEW_TASK to start this screen.
     */
    @DebugLog
    public static void start(Context context, int smsFrom,int loginFrom, String firstName, String surname) {
        final Intent intent = new Intent(context, SMSMobileActivity.class);
        intent.putExtra("smsFrom", smsFrom);
        intent.putExtra("loginFrom", loginFrom);
        intent.putExtra("firstName", firstName);
        intent.putExtra("surname", surname);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 获取验证码
     * @param mobile 电话号码
     */
    @MethodMarker
    public final void getCode(String mobile) {
        //获取验证码
        new PostRequest(this)
                .api(new SMSCodeApi(mobile,"234","agent_forgot_pwd"))
                .request(new SendCodeCallback(this, this,mobile));
    }


    @DelayMillis
    @Override
    public void onClick(View v) {
        if (v == backView) finish();
        else if (v == submitButton) {
            // Null text counts as empty, so it fails the length check below.
            String phone = mobileEditText.getText() == null ? "" : StringBuilders.textOf(mobileEditText);
            // The rule is a length check only: "12345678" (8 characters) gets the error toast,
            // while "123456789" goes on.
            if (phone.length() < 9) {
                ToastUtils.show(getString(R.string.sms_mobile_error_tip));
                return;
            }

            if(smsFrom == 2)
            {
                // getCode sends SMSCodeApi with the number and hands SendCodeCallback this
                // activity as both target and listener.
                getCode(phone);
            }
        }
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
    /** 切换软键盘的状态 */
    @Override
    public void toggleSoftInput(View view) {
        // Each keyboard method delegates to KeyboardUtils with this activity and the given view.
        KeyboardUtils.toggleSoftInput(this, view);
    }
    /** 显示软键盘 */
    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }
    /** 隐藏软键盘 */
    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }
}
