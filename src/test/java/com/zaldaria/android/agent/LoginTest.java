/*
 * Covers the sign-in and sign-up forms opened from home, the SMS code screen shared by
 * registration and password reset, and the terms link. Codes the test backend sends are kept in
 * backend.smsCodes under the phone and a purpose, register or forgot, so a test can type the right
 * code or a deliberately wrong one. The checks combine local validation toasts with server
 * messages and the backend's sessions and agent records.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.hjq.http.encrypt.EncryptUtils;
import com.tencent.mmkv.MMKV;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.ui.activity.ForgotPassActivity;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.LoginActivity;
import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;
import com.zaldaria.android.agent.ui.activity.SMSMobileActivity;
import com.zaldaria.android.agent.ui.activity.WebIntroductionDetailsActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.base.UrlConfig;

/** Logging in, registering with an SMS code, resetting a forgotten password, and the terms page. */
public class LoginTest extends AppTestCase {

    /**
     * Opens the login activity from the given home link; the login and sign-up links both lead to
     * this same activity.
     */
    private static LoginActivity openLogin(int link) {
        return fromHome(link, LoginActivity.class);
    }

    @Test
    public void loginCatchesShortFieldsAndShowsTheServersRefusal() {
        LoginActivity login = openLogin(R.id.tv_home_login);
        type(login, R.id.et_login_phone, "8030000001");
        type(login, R.id.et_login_password, "abc");
        // A three-character password fails locally with the login error toast.
        login.findViewById(R.id.btn_login_commit).performClick();
        assertEquals(login.getString(R.string.login_login_error), toast());

        type(login, R.id.et_login_password, "wrong-password");
        login.findViewById(R.id.btn_login_commit).performClick();
        // A wrong password of valid length is refused by the server with this toast; the screen
        // stays open and no session is created.
        waitFor(() -> "Wrong phone number or password".equals(toast()));
        assertFalse(login.isFinishing());
        assertTrue(backend.sessions.isEmpty());
    }

    @Test
    public void storedPhoneAndPasswordLogInAgain() {
        logIn();
        // Clearing the device id while the phone and password stay stored makes the login screen
        // sign in again on its own, which creates a second session.
        AppApplication.deviceId = null;
        LoginActivity login = openLogin(R.id.tv_home_login);
        assertEquals("8030000001", text(login, R.id.et_login_phone));
        // the password is kept under a key made on this device, not one the app ships with
        assertEquals("", EncryptUtils.decrypt(MMKV.defaultMMKV().decodeString("pass"), "ENCRYPTION_KEY_PLACEHOLDER"));
        waitFor(login::isFinishing);
        assertEquals(2, backend.sessions.size());
        next(HomeActivity.class);
    }

    @Test
    public void registerAsksConsentThenChecksTheSmsCode() {
        LoginActivity login = openLogin(R.id.tv_home_sign_up);
        type(login, R.id.et_register_phone, "8039999999");
        type(login, R.id.et_register_pass, "pass12");
        type(login, R.id.et_register_first_name, "Ngozi");
        type(login, R.id.et_register_surname, "Eze");
        login.findViewById(R.id.btn_register_commit).performClick();
        // With the consent box left unticked, a dialog asks for consent, and confirming it moves
        // on to the code screen.
        confirmDialog();

        SMSCodeActivity sms = next(SMSCodeActivity.class);
        String code = backend.smsCodes.get("8039999999/register");
        // Picks a code sure to differ from the real one: 1111 if the real code is 0000, otherwise
        // 0000.
        type(sms, R.id.et_sms_code, code.equals("0000") ? "1111" : "0000");
        waitFor(() -> "The code is wrong".equals(toast()));
        // A wrong code leaves the agent unregistered.
        assertFalse(backend.agents.containsKey("8039999999"));

        type(sms, R.id.et_sms_code, code);
        // The right code creates the agent and shows a dialog with the phone prefixed by +234.
        android.app.Dialog done = dialogWith(R.id.tv_dialog_register_confirm_phone);
        assertEquals("+234 8039999999", ((android.widget.TextView) done.findViewById(R.id.tv_dialog_register_confirm_phone)).getText().toString());
        assertEquals("Ngozi", backend.agents.get("8039999999").firstName);
    }

    @Test
    public void smsScreenOffersResendAndTheUssdCodeAfterItsDelays() {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("ussdNumber", "*321#");
        LoginActivity login = openLogin(R.id.tv_home_sign_up);
        type(login, R.id.et_register_phone, "8039999999");
        type(login, R.id.et_register_pass, "pass12");
        type(login, R.id.et_register_first_name, "Ngozi");
        type(login, R.id.et_register_surname, "Eze");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_register_consent)).setChecked(true);
        login.findViewById(R.id.btn_register_commit).performClick();
        SMSCodeActivity sms = next(SMSCodeActivity.class);
        // The USSD link is hidden at first and appears after 15 seconds; after 30 more, the USSD
        // panel shows the number stored under ussdNumber.
        assertEquals(View.GONE, sms.findViewById(R.id.tv_sms_code_get_ussd).getVisibility());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, sms.findViewById(R.id.tv_sms_code_get_ussd).getVisibility());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, sms.findViewById(R.id.ll_sms_code_ussd).getVisibility());
        assertEquals("*321#", text(sms, R.id.tv_sms_code_ussd_phone));

        String first = backend.smsCodes.get("8039999999/register");
        // Clearing the sent codes means the wait below can pass only on a code sent by the resend
        // link after its confirm dialog.
        backend.smsCodes.clear();
        sms.findViewById(R.id.tv_sms_code_get).performClick();
        confirmDialog();
        waitFor(() -> backend.smsCodes.containsKey("8039999999/register"));
        assertTrue(first != null);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = openLogin(R.id.tv_home_login);
        login.findViewById(R.id.tv_login_forgot).performClick();
        SMSMobileActivity mobile = next(SMSMobileActivity.class);
        type(mobile, R.id.et_sms_mobile, "8030000001");
        mobile.findViewById(R.id.btn_sms_mobile).performClick();

        SMSCodeActivity sms = next(SMSCodeActivity.class);
        // The forgot code is typed on the shared SMS screen, which then leads on to setting the
        // new password.
        type(sms, R.id.et_sms_code, backend.smsCodes.get("8030000001/forgot"));
        ForgotPassActivity forgot = next(ForgotPassActivity.class);
        type(forgot, R.id.et_forgot_pass_new, "brandnew1");
        forgot.findViewById(R.id.btn_forgot_pass_save).performClick();
        waitFor(() -> backend.agents.get("8030000001").password.equals("brandnew1"));
    }

    @Test
    public void rulesLinkOpensTheTermsPage() {
        LoginActivity login = openLogin(R.id.tv_home_sign_up);
        login.findViewById(R.id.tv_register_rule).performClick();
        Activity terms = next(WebIntroductionDetailsActivity.class);
        WebView page = terms.findViewById(R.id.wv_web_introduction_details);
        // The terms page loads exactly UrlConfig.termsUrl.
        assertEquals(UrlConfig.termsUrl, shadowOf(page).getLastLoadedUrl());
    }
}
