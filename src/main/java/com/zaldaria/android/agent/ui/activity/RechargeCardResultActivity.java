/*
 * Shows the outcome of one recharge-card record and lets the user share or copy its link. start
 * passes the record id under the "id" extra, and initData reads it back and sends a detail
 * request. The RechargeCardCallback for that request fills the redeemed mark, the amount texts and
 * shareUrl, writing straight into the public view fields that initView found. The share and copy
 * actions depend on shareUrl and do nothing until the reply has set it.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.base.util.KeyboardUtils;

import com.hjq.http.request.PostRequest;
import app.annotation.MethodMarker;
import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import com.zaldaria.android.agent.helper.ShareUtils;
import com.zaldaria.android.agent.http.request.RechargeCardRecordDetailsApi;
import com.zaldaria.android.agentnga.R;
import com.hjq.toast.ToastUtils;
import org.aspectj.lang.JoinPoint;

/**
 * 充值卡结果
 *
 */
public final class RechargeCardResultActivity extends BaseActivity {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart joinPoint;
    public ImageView backButton;
    public TextView titleView;
    public ImageView redeemImage;
    public TextView amountView;
    public TextView tips1View;
    public TextView tips2View;
    public LinearLayout whatsappLayout;
    public LinearLayout telegramLayout;
    public LinearLayout copyLayout;

    /** 分享地址 */
    public String shareUrl;

    /** 记录id */
    public long recordId;

    /**
     * 启动当前 Activity
     */
    @DebugLog
    public static void start(Context context, long ID) {
        Intent intent = new Intent(context, RechargeCardResultActivity.class);
        // The key must match the one read by getLong in initData.
        intent.putExtra("id", ID);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recharge_card_result_activity;
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.iv_toolbar_currency_back);
        titleView =(TextView) findViewById(R.id.tv_toolbar_currency_title);
        redeemImage = (ImageView) findViewById(R.id.iv_recharge_card_result_redeem);
        amountView = (TextView) findViewById(R.id.tv_recharge_card_result_amount);
        tips1View = (TextView) findViewById(R.id.tv_recharge_card_result_tips_1);
        tips2View = (TextView) findViewById(R.id.tv_recharge_card_result_tips_2);
        whatsappLayout = (LinearLayout) findViewById(R.id.ll_recharge_card_result_share_whatsapp);
        telegramLayout = (LinearLayout) findViewById(R.id.ll_recharge_card_result_share_telegram);
        copyLayout = (LinearLayout) findViewById(R.id.ll_recharge_card_result_share_copy);
        // onClick tells apart the four views registered here by reference.
        setOnClickListener(backButton, whatsappLayout, telegramLayout, copyLayout);
    }

    @Override
    public void initData() {
        titleView.setText(getString(R.string.recharge_result_title));

        recordId = getLong("id");

        // Html.fromHtml renders the colored, underlined markup that is inserted into the string's
        // placeholder.
        tips2View.setText(Html.fromHtml(String.format(
                getString(R.string.recharge_result_tips_2),
                "<font color='#181818'><u>m.site.example/membercenter/deposit/cardcharge</u></font>")));
        // Runs last so that recordId is set before the request is built.
        getDetails();
    }

    /**
     * 获取记录详情
     */
    @MethodMarker
    private void getDetails() {
        PostRequest postRequest = new PostRequest(this);
        postRequest.api(new RechargeCardRecordDetailsApi(recordId));
        // This activity is both the request's owner and the listener passed on to the callback,
        // which also gets it as the target for the results.
        postRequest.request(new RechargeCardCallback(this, this));
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        if(v == backButton) {
            finish();
            return;
        }

        if(v == whatsappLayout) {
            // An empty shareUrl, as before the details reply sets it, makes the tap do nothing.
            if(TextUtils.isEmpty(shareUrl)) return;
            String packageName = "com.whatsapp";
            // Shares only into the named app, and when that app is not installed a toast reports
            // that no app is available.
            if(ShareUtils.isAppInstalled(this, packageName)) {
                ShareUtils.shareText(this, shareUrl, packageName);
                return;
            }
            ToastUtils.show(getString(R.string.no_apps));
            return;
        }

        if(v == telegramLayout) {
            if(TextUtils.isEmpty(shareUrl)) return;
            // Same flow as WhatsApp, aimed at the Telegram package.
            String packageName = "org.telegram.messenger";
            if(ShareUtils.isAppInstalled(this, packageName)) {
                ShareUtils.shareText(this, shareUrl, packageName);
                return;
            }
            ToastUtils.show(getString(R.string.no_apps));
            return;
        }

        if(v == copyLayout) {
            // Copying is ignored too while shareUrl is empty.
            if(TextUtils.isEmpty(shareUrl)) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Puts the link on the clipboard as plain text, replacing whatever was there.
            ClipData clip = ClipData.newPlainText("Label", shareUrl);
            clipboard.setPrimaryClip(clip);
            ToastUtils.show("Success");
            return;
        }
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void showKeyboard(View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardUtils.toggleSoftInput(this, v);
    }

}
