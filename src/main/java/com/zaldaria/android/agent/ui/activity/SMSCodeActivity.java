/*
 * Screen where the user enters the SMS code sent to a +234 number, either to reset a password
 * (smsFrom 2) or to finish registration (any other smsFrom). start packs the arguments into the
 * Intent, and initData reads them back, starts the resend countdown and sizes the pin field. When
 * the typed text reaches the code's length, getCheckCode posts it, and SMSCodeCheckCallback either
 * opens the password reset or calls toRegister. RegisterCallback then saves the session and calls
 * getBalance, and BalanceCallback stores the account summary and shows a confirmation dialog. A
 * USSD number kept in MMKV enables a second path that dials out instead.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.annotation.MethodMarker;
import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.json.JsonUtils;
import app.lottery.model.AuthCode;
import app.lottery.model.BankAccount;
import app.agent.actions.SMSCodeHolder;
import app.agent.actions.SMSCodeCallback;
import app.agent.actions.ShowResendDialogRunnable;
import app.agent.actions.ShowResendLinkRunnable;
import app.agent.actions.ShowSmsResendRunnable;
import app.agent.actions.SmsButtonListener;
import app.dialog.UeedDialog;
import app.dialog.RegisterConfirmDialog;
import app.util.SessionStore;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.BalanceApi;
import com.zaldaria.android.agent.http.request.RegisterApi;
import com.zaldaria.android.agent.http.request.SMSCodeApi;
import com.zaldaria.android.agent.http.request.SMSCodeCheckApi;
import com.zaldaria.android.agent.widget.PinEntryEditText;
import com.zaldaria.android.agent.widget.SMSCodeButton;
import com.zaldaria.android.agentnga.R;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;
import org.aspectj.lang.JoinPoint;

public class SMSCodeActivity extends BaseActivity {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart startJoinPoint;


    /**
     * 启动
     */
    @DebugLog
    public static void start(Context context, int smsFrom,
                             int loginFrom, String mobile, String code, String pass,
                             String firstName, String surname) {
        // Each extra key must match the key initData reads; pass, firstName and surname are only
        // read back when smsFrom is not 2.
        Intent intent = new Intent(context, SMSCodeActivity.class);
        intent.putExtra("smsFrom", smsFrom);
        intent.putExtra("loginFrom", loginFrom);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        intent.putExtra("pass", pass);
        intent.putExtra("firstName", firstName);
        intent.putExtra("surname", surname);
        context.startActivity(intent);
    }

    public ImageView backButton;
    public TextView titleText;
    public TextView emptyText;
    public PinEntryEditText pinEntry;
    public SMSCodeButton getCodeButton;
    public TextView ussdButton;
    public LinearLayout ussdLayout;
    public LinearLayout ussdPhoneLayout;
    public TextView ussdPhoneText;

    /**
     * State shared with SMSCodeCheckCallback, RegisterCallback and BalanceCallback, which read
     * smsFrom, mobile, password and authCode straight from this activity.
     */
    public int smsFrom;
    public String mobile;
    public String code;
    public String password;

    public String firstName;
    public String surname;
    /**
     * Holds the digits typed into pinEntry; the text watcher sets it and getCheckCode sends it.
     */
    public String authCode;

    @Override
    public int getLayoutId() {
        return R.layout.sms_code_activity;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_toolbar_transparent_back);

        titleText = findViewById(R.id.tv_sms_code_title);
        emptyText = findViewById(R.id.tv_sms_code_empty);
        pinEntry = findViewById(R.id.et_sms_code);

        getCodeButton = findViewById(R.id.tv_sms_code_get);
        ussdButton = findViewById(R.id.tv_sms_code_get_ussd);
        ussdLayout = findViewById(R.id.ll_sms_code_ussd);
        ussdPhoneLayout = findViewById(R.id.ll_sms_code_ussd_phone);
        ussdPhoneText = findViewById(R.id.tv_sms_code_ussd_phone);

        // Only the back and get-code views get this listener here; the USSD views get it in
        // initData, and only when a USSD number is stored.
        setOnClickListener(backButton, getCodeButton);
    }

    @Override
    public void initData() {
        smsFrom = getInt("smsFrom");
        mobile = getString("mobile");
        code = getString("code");

        // With smsFrom 2 only the title changes, and password and the names stay null; any other
        // value also keeps the password and names that toRegister needs.
        if(smsFrom == 2){
            titleText.setText(getString(R.string.sms_code_from_2_title));

            int loginFrom = getInt("loginFrom");
        } else {
            int loginFrom = getInt("loginFrom");
            password = getString("pass");
            firstName = getString("firstName");
            surname = getString("surname");
        }

        // Without a mobile or an initial code, nothing more is set up: no countdown, no pin
        // listener and no USSD links.
        if(TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)){
            return;
        }

        // The number is shown with its country prefix, e.g. mobile 8012345678 gives "+234
        // 8012345678".
        titleText.setText(String.format(getString(R.string.sms_code_title), "+234 " + mobile));

        // A code is already present at this point, so the resend countdown starts at once.
        getCodeButton.startCountDown();
        getCodeButton.callback = new SmsButtonListener(this);

        // the pin length follows the received code, 4 when it is empty
        pinEntry.init(code.length() == 0 ? 4 : code.length());
        pinEntry.addTextChangedListener(new TextWatcher() {

            // Fixed at the length of the code known when the listener is attached, e.g. a
            // 6-character code makes the check fire on the sixth digit.
            private final int codeLength = code.length();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text as it was before each change, so authCode also follows partial
                // input.
                authCode = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the length equals codeLength exactly; the type string chooses
                // the server flow, forgot_password for smsFrom 2 and register otherwise.
                if(s.length() == codeLength){
                    authCode = s.toString();
                    getCheckCode(2 == smsFrom ? "forgot_password" : "register");
                }
            }
        });

        MMKV mmkv = MMKV.defaultMMKV();
        // Falls back to an empty string when MMKV is unavailable; an empty or missing number
        // leaves the whole USSD path disabled.
        String ussdNumber = mmkv != null ? mmkv.decodeString("ussdNumber") : "";

        if (!TextUtils.isEmpty(ussdNumber)){
            ussdButton.setOnClickListener(this);
            ussdPhoneLayout.setOnClickListener(this);

            ussdPhoneText.setText(ussdNumber);

            // The resend link appears after 14 s and the SMS resend option after 44 s; both are
            // posted on pinEntry, so they run on the UI thread.
            pinEntry.postDelayed(new ShowResendLinkRunnable(this), 14000);
            pinEntry.postDelayed(new ShowSmsResendRunnable(this), 44000);
        }

        // Forces focus and an always-visible keyboard, so the code can be typed without tapping
        // the field.
        pinEntry.setFocusable(true);
        pinEntry.setFocusableInTouchMode(true);
        pinEntry.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Requests a new code for this mobile. On success the returned code replaces this.code and the
     * countdown restarts; on failure the countdown is stopped.
     */
    @MethodMarker
    public final void getCode(String type) {
        final String mobile = this.mobile;
        final String country_id = "234";

        PostRequest request = new PostRequest(this);
        request.api(new SMSCodeApi(mobile, country_id, type));
        request.request(new HttpCallback(this) {

            @Override
            public void onSucceed(Object data) {
                String json = (String) data;
                Timber.d(json);
                AuthCode code = JsonUtils.fromJsonType(json, AuthCode.class);
                // A null parse or an empty auth_code leaves both code and the countdown as they
                // were.
                if(code == null || TextUtils.isEmpty(code.getAuth_code())){
                    return;
                }

                SMSCodeActivity.this.code = code.getAuth_code();
                getCodeButton.startCountDown();
            }

            @Override
            public void onFail(Exception e) {
                // Keeps the listener's default failure handling before the countdown is stopped.
                super.onFail(e);
                getCodeButton.stopCountDown();
            }
        });
    }

    /**
     * Sends the mobile, country 234, the flow type and the current authCode; SMSCodeCheckCallback
     * decides the next step from the reply's is_check field.
     */
    @MethodMarker
    public final void getCheckCode(String type) {
        final String mobile = this.mobile;
        final String country_id = "234";

        PostRequest request = new PostRequest(this);
        request.api(new SMSCodeCheckApi(mobile, country_id, type, authCode));
        request.request(new SMSCodeCheckCallback(this, this));
    }

    @MethodMarker
    public final void toRegister(final String mobile, final String password, final String authCode, final String push_id) {
        PostRequest request = new PostRequest(this);
        // The first and last names come from this activity's fields. RegisterCallback receives
        // mobile and password so it can persist them once the server accepts the registration.
        request.api(new RegisterApi(this, "234", password, mobile, authCode, "", push_id, firstName, surname));
        request.request(new RegisterCallback(this, this, mobile, password));
    }

    /**
     * Called by RegisterCallback after the session is stored; BalanceCallback handles the reply.
     */
    @MethodMarker
    public final void getBalance() {
        PostRequest request = new PostRequest(this);
        request.api(new BalanceApi(0));
        request.request(new BalanceCallback(this, this));
    }

    /**
     * Dispatches by comparing the clicked view with the fields set in initView. A get-code click
     * does not request a code directly; it schedules ShowResendDialogRunnable 300 ms later.
     */
    @DelayMillis
    @Override
    public void onClick(View v) {
        if (v == backButton) {

            finish();

        } else if (v == getCodeButton) {

            getCodeButton.postDelayed(new ShowResendDialogRunnable(this), 300);

        } else if (v == ussdButton) {

            UeedDialog dialog = new UeedDialog(this);
            // The holder gives the dialog a reference back to this activity.
            dialog.holder = new SMSCodeHolder(this);
            dialog.show();

        } else if (v == ussdPhoneLayout) {

            dialUssd();
        }
    }

    /**
     * After registering: keeps the new agent's balance, then offers a first deposit.
     */
    public static class BalanceCallback extends HttpCallback<String> {
        public final SMSCodeActivity activity;

        public BalanceCallback(SMSCodeActivity activity, OnHttpListener listener) {
            super(listener);
            this.activity = activity;
        }

        @Override
        public void onSucceed(String result) {
            BankAccount account = JsonUtils.fromJson(result, BankAccount.class);
            // A failed parse skips saving the summary, but the confirmation dialog is still shown.
            if (account != null) {
                SessionStore.saveAccountSummary(account.getBalance(), account.getPresent_money(),
                        account.getTotal_income(), account.getToday_num(), account.getToday_income(),
                        account.getMobile());
            }
            RegisterConfirmDialog dialog = new RegisterConfirmDialog(activity);
            // Shows the same +234-prefixed number as the title; SMSCodeCallback is given this
            // callback, and through it the activity.
            dialog.phoneView.setText("+234 " + activity.mobile);
            dialog.callback = new SMSCodeCallback(this);
            dialog.show();
        }
    }

    /**
     * Opens the dialer rather than placing a call. Each '#' is percent-encoded because an
     * unescaped '#' in a tel: URI starts a fragment and would cut off the rest, e.g. "*123#"
     * becomes "tel:*123%23".
     */
    public final void dialUssd() {
        Intent intent = new Intent("android.intent.action.DIAL");

        MMKV mmkv = MMKV.defaultMMKV();
        String usdStr = mmkv != null ? mmkv.decodeString("ussdNumber") : "";
        usdStr = usdStr.replace("#", Uri.encode("#"));

        intent.setData(Uri.parse("tel:" + usdStr));
        startActivity(intent);
    }
}
