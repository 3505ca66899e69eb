/*
 * Runs a two-tab login and registration screen. initView binds the views and their clicks, and
 * onClick switches tabs and starts either flow. initData reads the launch extras, fills the fixed
 * area code labels, and can log in at once with a saved phone and decrypted password. Login flows
 * attemptLogin → toLogin → LoginCallback → getBalance → BalanceCallback, which saves the account
 * summary, opens HomeActivity on MeFragment and finishes this screen. Registration validates the
 * form in onClick, then toRegisterCode asks for an SMS code, and SmsCodeCallback carries the form
 * data on to SMSCodeActivity.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import app.agent.actions.LoginRunnable;
import app.dialog.NoTitleDialog;
import app.annotation.MethodMarker;
import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.helper.HomeDialogHelper;
import app.json.JsonUtils;
import app.lottery.model.AgentJsonInfo;
import app.lottery.model.BankAccount;
import app.util.SessionStore;
import agent.ui.redeem.sports.MeFragment;
import lib.base.util.KeyboardUtils;

import com.hjq.http.encrypt.EncryptUtils;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.PasswordEditText;
import com.zaldaria.android.agent.http.request.BalanceApi;
import com.zaldaria.android.agent.http.request.LoginApi;
import com.zaldaria.android.agent.http.request.SMSCodeApi;
import com.zaldaria.android.agentnga.R;
import com.tencent.mmkv.MMKV;

import okhttp3.Call;
import org.aspectj.lang.JoinPoint;
import com.hjq.toast.ToastUtils;

/**
 *    desc   : 登录界面
 */
public final class LoginActivity extends BaseActivity implements HomeDialogHelper.OnStoreListener {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart joinPoint;

    /**
     * onClick compares clicked views against these fields by reference, so they must be bound in
     * initView before any click arrives.
     */
    public TextView loginTab;
    public TextView registerTab;
    public View loginTabIndicator;
    public View registerTabIndicator;
    public ImageView backButton;

    public LinearLayout loginBody;
    public TextView loginAreaCode;
    public ClearEditText loginPhone;
    public PasswordEditText loginPassword;
    public View forgotPassword;
    public Button loginButton;

    /**
     * registerBody and loginBody are shown one at a time, and only the tab branches of onClick
     * swap them.
     */
    public NestedScrollView registerBody;
    public TextView registerAreaCode;
    public ClearEditText registerPhone;
    public PasswordEditText registerPassword;
    public ClearEditText registerFirstName;
    public ClearEditText registerSurname;
    public LinearLayout registerNinLayout;
    public ClearEditText registerNin;
    public TextView registerTips;
    public CheckBox consentCheckBox;
    public TextView registerRule;
    public Button registerButton;
    /**
     * Spacer whose height is set by updateContentHeight and reset to 0 by hideBottomBar.
     */
    public View bottomView;

    /**
     * Read from the launch extras in initData, with 0 when there is no bundle. It is passed on
     * unchanged to SMSMobileActivity and, through SmsCodeCallback, to SMSCodeActivity.
     */
    public int loginFrom = 0;

    @DebugLog
    public static void start(Context context, int loginFrom, boolean loginToRegister) {
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra("loginFrom", loginFrom)
                .putExtra("loginToRegister", loginToRegister));
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        loginTab = findViewById(R.id.tv_login_tab_login);
        registerTab = findViewById(R.id.tv_login_tab_register);
        loginTabIndicator = findViewById(R.id.view_login_tab_login);
        registerTabIndicator = findViewById(R.id.view_login_tab_register);
        backButton = findViewById(R.id.iv_login_back);

        loginBody = findViewById(R.id.ll_login_body);
        loginAreaCode = findViewById(R.id.tv_login_area_code);
        loginPhone = findViewById(R.id.et_login_phone);
        loginPassword = findViewById(R.id.et_login_password);
        loginPassword.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
        forgotPassword = findViewById(R.id.tv_login_forgot);
        loginButton = findViewById(R.id.btn_login_commit);

        registerBody = findViewById(R.id.sv_register_body);
        registerAreaCode = findViewById(R.id.tv_register_area_code);
        registerPhone = findViewById(R.id.et_register_phone);
        registerPassword = findViewById(R.id.et_register_pass);
        registerPassword.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
        registerFirstName = findViewById(R.id.et_register_first_name);
        registerSurname = findViewById(R.id.et_register_surname);
        registerNinLayout = findViewById(R.id.ll_register_nin);
        registerNin = findViewById(R.id.et_register_nin);
        registerTips = findViewById(R.id.tv_login_register_tips);
        registerButton  = findViewById(R.id.btn_register_commit);
        bottomView = findViewById(R.id.view_login_register_bottom);
        consentCheckBox = findViewById(R.id.cb_register_consent);
        registerRule = findViewById(R.id.tv_register_rule);
        // Only these seven views get clicks. The consent box is not among them, so its state is
        // read only when the register button is pressed.
        setOnClickListener(backButton, loginTab, registerTab, forgotPassword, loginButton, registerButton, registerRule);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        loginFrom = bundle == null ? 0 : bundle.getInt("loginFrom", 0);
        postDelayed(new LoginRunnable(this), 500);
        if (getBoolean("loginToRegister")) {
            // callOnClick runs the same onClick branch as a real tap, so the register tab gets
            // exactly the styling and visibility a user tap would give it.
            registerTab.callOnClick();
        }

        //国家区号
        loginAreaCode.setText("+234");
        // These labels are display only. toLogin and toRegisterCode send their own "234" literal,
        // so changing the text here does not change what is sent.
        registerAreaCode.setText("+234");

        registerRule.setText(Html.fromHtml(getString(R.string.login_rule)));
        // Fills the login_tips format with "18" and the app name, in that order.
        registerTips.setText(String.format(getString(R.string.login_tips), "18", getString(R.string.app_name)));
        // The NIN row stays hidden, and toRegisterCode is always given "" for nin.
        registerNinLayout.setVisibility(View.GONE);

        // Automatic fill and login happen only when the screen was not opened for registration.
        if (!getBoolean("loginToRegister")) {
            String phone = SessionStore.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                loginPhone.setText(phone);
                loginPhone.setSelection(phone.length());
                MMKV mmkv = MMKV.defaultMMKV();
                // The password is stored under "pass" in the default MMKV and decrypted with
                // SessionStore's key. If MMKV is null the password is "", so the isEmpty check
                // below stops the automatic login.
                String password = mmkv != null ? EncryptUtils.decrypt(mmkv.decodeString("pass"), SessionStore.getPassKey()) : "";
                if (!TextUtils.isEmpty(password)) {
                    loginPassword.setText(password);
                    loginPassword.setSelection(password.length());
                    // Runs the same length checks as the login button, so a saved phone shorter
                    // than 9 characters only shows the error toast.
                    attemptLogin();
                }
            }
        }
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(LoginActivity.this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(LoginActivity.this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(LoginActivity.this, view);
    }

    /**
     * Sets the bottom spacer to the given height, so the register form can scroll clear of
     * whatever covers the bottom.
     */
    @Override
    public void updateContentHeight(int height) {
        //布局参数
        ViewGroup.LayoutParams bottomlayoutParams = bottomView.getLayoutParams();
        bottomlayoutParams.height = height;
        bottomView.setLayoutParams(bottomlayoutParams);
    }

    @Override
    public void hideBottomBar() {
        //布局参数
        ViewGroup.LayoutParams carouselLayoutParams = bottomView.getLayoutParams();
        carouselLayoutParams.height = 0;
        bottomView.setLayoutParams(carouselLayoutParams);
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @DelayMillis
    @Override
    public void onClick(View view) {
        // Each branch returns, so one tap triggers at most one action. A view that matches no
        // branch does nothing.
        if (view == backButton) {
            finish();
            return;
        }

        // The selected tab gets gotham_bold at 24pt in textColor5, and the other gets
        // gotham_medium at 18pt in the hint color. The register branch mirrors this one, so a
        // style change must be made in both.
        if (view == loginTab) {
            loginTab.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_bold));
            loginTab.setTextSize(TypedValue.COMPLEX_UNIT_PT, 24);
            loginTab.setTextColor(getResources().getColor(R.color.textColor5));

            registerTab.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
            registerTab.setTextSize(TypedValue.COMPLEX_UNIT_PT, 18);
            registerTab.setTextColor(getResources().getColor(R.color.common_text_hint_color));

            loginBody.setVisibility(View.VISIBLE);
            registerBody.setVisibility(View.GONE);

            loginTabIndicator.setVisibility(View.VISIBLE);
            registerTabIndicator.setVisibility(View.GONE);
            return;
        }

        if (view == registerTab) {
            registerTab.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_bold));
            registerTab.setTextSize(TypedValue.COMPLEX_UNIT_PT, 24);
            registerTab.setTextColor(getResources().getColor(R.color.textColor5));

            loginTab.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
            loginTab.setTextSize(TypedValue.COMPLEX_UNIT_PT, 18);
            loginTab.setTextColor(getResources().getColor(R.color.common_text_hint_color));

            registerBody.setVisibility(View.VISIBLE);
            loginBody.setVisibility(View.GONE);

            registerTabIndicator.setVisibility(View.VISIBLE);
            loginTabIndicator.setVisibility(View.GONE);
            return;
        }

        if (view == forgotPassword) {
            // Passes loginFrom through, with empty strings for the last two arguments.
            SMSMobileActivity.start(this, 2, loginFrom, "", "");
            return;
        }

        if (view == loginButton) {
            attemptLogin();
            return;
        }

        if (view == registerButton) {
            // With consent unchecked, no request is sent. A dialog is shown instead, and its
            // callback is the LoginCallback from app.agent.actions, not the LoginCallback class in
            // this package.
            if (!consentCheckBox.isChecked()) {
                String message = String.format(getString(R.string.dialog_register_rule_tips_body), getString(R.string.country_age_filter_18), getString(R.string.country_name_nigeria), getString(R.string.country_age_filter_18));
                NoTitleDialog dialog = new NoTitleDialog(this);
                dialog.titleView2.setText(message);
                String yes = getString(R.string.dialog_register_rule_tips_yes);
                dialog.confirmView.setText(yes);
                dialog.setCancelText(getString(R.string.dialog_register_rule_tips_no));
                dialog.callback = new app.agent.actions.LoginCallback(this);
                dialog.show();
                return;
            }
            // Lengths are checked after trimming. A trimmed phone of 8 characters shows the error,
            // while 9 passes. The password needs at least 5 characters.
            if (registerPhone.getText() == null  || registerPhone.getText().toString().trim().length() < 9) {
                ToastUtils.show(getString(R.string.login_register_error));
                return;
            }
            if (registerPassword.getText() == null  || registerPassword.getText().toString().trim().length() < 5) {
                ToastUtils.show(getString(R.string.login_register_password_error));
                return;
            }
            // This only covers null text. Blank names such as "  " trim to "" and are caught by
            // the isEmpty check below.
            if (registerFirstName.getText() == null || registerSurname.getText() == null) {
                ToastUtils.show(getString(R.string.login_register_empty_tips));
                return;
            }

            String phone = registerPhone.getText().toString().trim();
            String password = registerPassword.getText().toString().trim();
            String firstName = registerFirstName.getText().toString().trim();
            String surname = registerSurname.getText().toString().trim();
            if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(surname)) {
                ToastUtils.show(getString(R.string.login_register_empty_tips));
                return;
            }
            // Registration goes no further here. Only the SMS code is requested, and the form data
            // travels in the callback.
            toRegisterCode(phone, password, firstName, surname, "");
            return;
        }

        if (view == registerRule) {
            // Opens the rules page by its fixed identifier.
            WebIntroductionDetailsActivity.start(this, "5006");
        }
    }

    /**
     * 登录
     */
    public final void attemptLogin() {
        // Either field returning null text counts as a login error, just like values that are too
        // short.
        if (loginPhone.getText() == null || loginPassword.getText() == null) {
            ToastUtils.show(getString(R.string.login_login_error));
            return;
        }

        // The phone is used as typed while the password is trimmed, so spaces count toward the
        // phone's 9-character minimum.
        String phone = loginPhone.getText().toString();
        String password = loginPassword.getText().toString().trim();

        if (phone.length() < 9 || password.length() < 5) {
            ToastUtils.show(getString(R.string.login_login_error));
            return;
        }

        //推送id
        String pushId = SessionStore.getFirebaseToken();

        toLogin(phone, password, pushId);
    }

    /**
     * 登录请求
     */
    @MethodMarker
    public final void toLogin(String phone, String password, String pushId) {
        // This activity is both the result target and the HTTP listener. LoginCallback keeps the
        // submitted phone and password so it can save them once the request succeeds.
        PostRequest request = new PostRequest(this);
        request.api(new LoginApi(phone, password, "234", pushId));
        request.request(new LoginCallback(this, this, phone, password));
    }

    /**
     * 获取注册验证码
     */
    @MethodMarker
    public final void toRegisterCode(String phone, String password, String firstName, String surname, String nin) {
        // SMSCodeApi gets only the phone, the "234" code and "agent_register". The password and
        // names reach SMSCodeActivity only through SmsCodeCallback.
        PostRequest request = new PostRequest(this);
        request.api(new SMSCodeApi(phone, "234", "agent_register"));
        request.request(new SmsCodeCallback(this, this, phone, password, firstName, surname));
    }

    /**
     * 余额刷新 - 余额查询
     */
    @MethodMarker
    public final void getBalance(boolean isNGAReg) {
        // Called by LoginCallback with false after a successful login. It is the step that leads
        // on to the home screen.
        PostRequest request = new PostRequest(this);
        request.api(new BalanceApi(0));
        request.request(new BalanceCallback(this, this, isNGAReg));
    }

    /**
     * 余额查询
     */
    /**
     * Carries the activity to the register-done dialog's answer.
     */
    public static final class RegisterResultHandler {
        public final LoginActivity activity;

        public RegisterResultHandler(LoginActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Static nested class, so it holds the activity only through the explicit loginActivity field.
     */
    private static class BalanceCallback extends HttpCallback {


        private boolean isNGAReg;
        private final LoginActivity loginActivity;

        public BalanceCallback(LoginActivity loginActivity, OnHttpListener listener, boolean isNGAReg) {
            super(listener);
            this.loginActivity = loginActivity;
            this.isNGAReg = isNGAReg;
        }

        @Override
        public void onEnd(Call call) {
            super.onEnd(call);
        }

        @Override
        public void onSucceed(Object jsonObject) {
            // The same JSON is parsed twice. If the AgentJsonInfo parse is null, the callback
            // stops before saving anything or leaving the screen.
            AgentJsonInfo agentJsonInfo = JsonUtils.fromJson((String) jsonObject, AgentJsonInfo.class);
            if (agentJsonInfo == null) return;
            BankAccount account = JsonUtils.fromJson((String) jsonObject, BankAccount.class);
            // Stores balance, present money, total income, today's count, today's income and
            // mobile from the parsed BankAccount.
            SessionStore.saveAccountSummary(account.getBalance(), account.getPresent_money(), account.getTotal_income(),
                    account.getToday_num(), account.getToday_income(), account.getMobile());

            if (agentJsonInfo.getUser_data() != null) {
                isNGAReg = agentJsonInfo.getUser_data().isIs_nga();
            }
            // Finishing after the launch removes this screen, so back from HomeActivity does not
            // return to login.
            HomeActivity.launch(loginActivity, MeFragment.class);
            loginActivity.finish();
        }
    }
}
