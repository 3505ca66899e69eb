/*
 * A startup screen that gates the rest of the app on the consent flag stored in MMKV. When consent
 * is already recorded, startup goes on at once; otherwise a dialog is shown, and its listener
 * receives a StartupCallback holding this activity. continueStartup records consent and fetches a
 * client id only when AppApplication.cid is empty. getConfig then copies the configuration fields
 * into MMKV and opens Home. Each request moves to the next step from onEnd rather than onSucceed,
 * so a failed request still leads on.
 */
package com.zaldaria.android.agent.ui.activity;

import android.text.TextUtils;
import android.view.View;

import agent.ui.redeem.sports.HomeFragment;
import app.agent.actions.SplashAgreeListener;
import app.base.BaseActivity;
import app.dialog.NoTitleDialog;
import app.json.JsonUtils;
import app.lottery.model.AppConfigResponse;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.tencent.mmkv.MMKV;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.CidApi;
import com.zaldaria.android.agent.http.request.ConfigApi;
import com.zaldaria.android.agent.http.request.ConfigBean;
import com.zaldaria.android.agentnga.R;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * 启动页: asks for the user's consent on the first run, then fetches the client id and the app
 * config, keeps what the other screens read, and opens Home.
 */
public final class SplashActivity extends BaseActivity {

    /** The woven start of continueStartup; nothing is woven here, so it stays null. */
    public static JoinPoint.StaticPart startJoinPoint;

    /** Carries the activity to the consent dialog's listener. */
    public static final class StartupCallback {
        public final SplashActivity activity;

        public StartupCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Consent is stored as the int 1, and a missing key decodes as 0. A null MMKV also counts
        // as no consent, so the dialog shows.
        if (mmkv != null && 1 == mmkv.decodeInt("agreePrivacy")) {
            continueStartup();
            // Returning here keeps the dialog from also showing on the already-agreed path.
            return;
        }
        NoTitleDialog dialog = new NoTitleDialog(this);
        dialog.setMessageText(getString(R.string.splash_agree_body));
        dialog.setConfirmText(getString(R.string.splash_agree_yes));
        dialog.setCancelText(getString(R.string.splash_agree_no));
        // The dialog's buttons are handled by SplashAgreeListener, which reaches this activity
        // through StartupCallback.
        dialog.setCallback(new SplashAgreeListener(new StartupCallback(this)));
        dialog.show();
    }

    /** Runs once the user has agreed: remembers it, then asks for the client id. */
    public void continueStartup() {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            // Recording consent here covers the dialog path; on the already-agreed path it
            // rewrites the same value.
            mmkv.encode("agreePrivacy", 1);
        }
        // A client id already held in memory skips the request and goes straight to the config.
        if (!TextUtils.isEmpty(AppApplication.cid)) {
            getConfig();
            return;
        }
        new PostRequest(this).api(new CidApi(this)).request(new HttpCallback<String>(this) {
            @Override
            public void onSucceed(String result) {
                try {
                    // optString returns "" for a missing cid, and the isEmpty check then leaves
                    // both the in-memory and the stored id untouched.
                    String cid = new JSONObject(result).optString("cid");
                    if (!TextUtils.isEmpty(cid)) {
                        AppApplication.cid = cid;
                        if (mmkv != null) {
                            // Persisted under "cid" next to the in-memory copy; mmkv is the
                            // effectively final local from above, captured by this callback.
                            mmkv.encode("cid", cid);
                        }
                    }
                } catch (JSONException ignored) {
                    // an answer without a client id leaves it unset
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // The config is fetched from onEnd, whether or not the id request succeeded.
                getConfig();
            }
        });
    }

    /** Keeps the app config that the other screens read, then opens Home whatever the answer. */
    public void getConfig() {
        new PostRequest(this).api(new ConfigApi()).request(new HttpCallback<String>(this) {
            @Override
            public void onSucceed(String result) {
                // When the parse result is null or lacks app_config, nothing is written, and Home
                // still opens from onEnd.
                AppConfigResponse response = JsonUtils.fromJson(result, AppConfigResponse.class);
                MMKV mmkv = MMKV.defaultMMKV();
                if (response == null || response.getApp_config() == null || mmkv == null) {
                    return;
                }
                ConfigBean config = response.getApp_config();
                // Each value is kept under a fixed key, and a reader elsewhere must use the same
                // key name.
                mmkv.encode("ussdNumber", config.getUssd_number());
                mmkv.encode("contactPhone", config.getContact_phone());
                mmkv.encode("contactEmail", config.getContact_email());
                mmkv.encode("liveChatLicenseNumber", config.getLive_chat_id());
                mmkv.encode("sportsAmountRange", config.getAgent_sports_amount_range());
                mmkv.encode("sportsCommissionRatio", config.getAgent_sports_commission_ratio());
                mmkv.encode("bankSwitch", config.getIs_bank_open());
                mmkv.encode("myCardDetailsEditSwitch", config.getIs_show_batch_edit());
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Home opens once the config request ends, with or without success, and finishing
                // the splash keeps Back on Home from returning here.
                HomeActivity.launch(SplashActivity.this, HomeFragment.class);
                finish();
            }
        });
    }

    @Override
    public void onTitleClick(View view) {
    }
}
