/*
 * Shows the about screen: initView binds the views and registers clicks, initData fills version,
 * website, tips and the optional phone and email rows from MMKV, and onClick either closes the
 * screen or opens the live chat window with a licence number from MMKV or, failing that, from
 * resources.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.util.SessionStore;

import lib.base.util.KeyboardUtils;

import com.livechatinc.inappchat.ChatWindowActivity;
import com.zaldaria.android.agentnga.R;
import com.tencent.mmkv.MMKV;
import com.livechatinc.inappchat.ChatWindowConfiguration;

public final class AboutActivity extends BaseActivity {

    public ImageView backButton;

    public TextView titleView;
    public TextView versionText;
    public TextView websiteText;

    public RelativeLayout liveChatLayout;
    public RelativeLayout phoneLayout;
    public RelativeLayout emailLayout;

    public TextView phoneText;
    public TextView emailText;

    public TextView tipsText;


    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initView() {

        backButton = findViewById(R.id.iv_toolbar_currency_back);
        titleView = findViewById(R.id.tv_toolbar_currency_title);
        versionText = findViewById(R.id.tv_about_version);
        websiteText = findViewById(R.id.tv_about_website);
        liveChatLayout = findViewById(R.id.rl_about_live_chat);
        phoneLayout = findViewById(R.id.rl_about_phone);
        emailLayout = findViewById(R.id.rl_about_email);
        phoneText = findViewById(R.id.tv_about_phone);
        emailText = findViewById(R.id.tv_about_email);
        tipsText = findViewById(R.id.tv_about_tips);

        // Only the back button and live chat row get click handling here; the phone, email and
        // website rows are not registered.
        setOnClickListener(backButton, liveChatLayout);



    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        titleView.setText(getString(R.string.about_title));
        versionText.setText("v2.1.1");
        StringBuilder sb = new StringBuilder();
        // Wrapping the website string in u tags and passing it through Html.fromHtml renders it
        // underlined.
        sb.append("<u>").append(getString(R.string.about_website_nga)).append("</u>");
        websiteText.setText(Html.fromHtml(sb.toString()));

        // 提示文案中的 %s 填入国家名称
        tipsText.setText(String.format(getString(R.string.about_tips), getString(R.string.country_name_nigeria)));


        MMKV kv = MMKV.defaultMMKV();
        String phone = "";
        // If defaultMMKV gives null the phone stays empty, and a missing key gives null from
        // decodeString; both cases hide the row below.
        if (kv != null){
            phone = kv.decodeString("contactPhone");
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneText.setText(String.format(getString(R.string.about_phone), phone));
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
        // Email follows the same rule as phone: the row is shown with the formatted address only
        // when a non-empty value is stored.
        MMKV kv2 = MMKV.defaultMMKV();
        String email = "";
        if (kv2 != null){
            email = kv2.decodeString("contactEmail");
        }
        if (!TextUtils.isEmpty(email)) {
            emailLayout.setVisibility(View.VISIBLE);
            emailText.setText(String.format(getString(R.string.about_email), email));
        } else {
            emailLayout.setVisibility(View.GONE);
        }



    }

    // 防止快速重复点击
    @DelayMillis
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == liveChatLayout) {
            String licenseNumber = "";
            MMKV mmkv = MMKV.defaultMMKV();
            if (mmkv != null){
                licenseNumber = mmkv.decodeString("liveChatLicenseNumber");
            }
            String licenceNumber;
            // A stored licence number wins; an empty or missing one falls back to the
            // live_chat_licence_number string resource.
            if (TextUtils.isEmpty(licenseNumber)) {
                licenceNumber = getString(R.string.live_chat_licence_number);
            }else {
                licenceNumber = licenseNumber;
            }

            Intent intent = new Intent(this, ChatWindowActivity.class);
            // If both sources are empty the click throws IllegalStateException instead of starting
            // the chat.
            if (TextUtils.isEmpty(licenceNumber)) {
                throw new IllegalStateException("Licence Number cannot be null");
            }
            // Only the licence number is set in the configuration; the other four arguments are
            // null.
            Bundle info = new ChatWindowConfiguration(licenceNumber, null, null, null, null).asBundle();
            String phone = SessionStore.getPhone();
            // The session phone, when present, is passed as the visitor name before the
            // configuration extras are merged in.
            if (!TextUtils.isEmpty(phone)) {
                intent.putExtra("KEY_VISITOR_NAME", phone);
            }
            intent.putExtras(info);
            startActivity(intent);
        }

    }

    /**
     * Toolbar right and title clicks do nothing on this screen.
     */
    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    /**
     * The three keyboard hooks all delegate to KeyboardUtils with this activity.
     */
    @Override
    public void hideKeyboard(View focusView) {
        KeyboardUtils.hideKeyboard(this, focusView);
    }

    @Override
    public void showKeyboard(View focusView) {
        KeyboardUtils.showKeyboard(this, focusView);
    }

    @Override
    public void toggleSoftInput(View focusView) {
        KeyboardUtils.toggleSoftInput(this, focusView);
    }



}
