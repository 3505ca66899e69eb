/*
 * Shows one sports bet order: its amount, whether it is redeemable, a cancel button and share
 * actions. The screen is opened with the order id as an Intent extra and fetches the details with
 * a POST handled by ResultCallback, which fills the views and shareUrl. The cancel button opens a
 * confirmation dialog, and cancelSports posts the cancel, with CancelCallback hiding the button
 * when the status is 1. Both callbacks write straight into this activity's public view fields, so
 * initView must have run before any request goes out.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.annotation.MethodMarker;
import app.base.BaseActivity;
import com.zaldaria.android.agent.helper.ShareUtils;
import app.dialog.SportsCancelDialog;
import app.agent.actions.SportsResultHolder;
import lib.base.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;

import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.SportsCancelApi;
import com.zaldaria.android.agent.http.request.SportsResultApi;
import com.zaldaria.android.agentnga.R;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;

public final class SportsResultActivity extends BaseActivity {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart activityStaticPart, cancelStaticPart, startJoinPoint;
    public static Annotation cancelAnnotation;

    /**
     * These fields are public so that ResultCallback and CancelCallback can toggle and fill the
     * views directly.
     */
    public ImageView backButton;
    public TextView  titleView;
    public ImageView redeemView;
    public TextView  amountView;
    public Button    cancelButton;

    public LinearLayout whatsappLayout;
    public LinearLayout telegramLayout;
    public LinearLayout copyLayout; // 注单分享

    /**
     * Set from the "id" extra in initData and sent with both the details request and the cancel
     * request.
     */
    public long   orderId;
    /**
     * Stays null until a details reply with a status other than -1 arrives, and each share action
     * returns silently while it is empty.
     */
    public String shareUrl;

    @DebugLog
    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, SportsResultActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sports_result_activity;
    }

    @Override
    public void initView() {
        this.backButton = this.findViewById(R.id.iv_toolbar_currency_back);
        this.titleView = this.findViewById(R.id.tv_toolbar_currency_title);
        this.redeemView = this.findViewById(R.id.iv_sports_result_redeem);
        this.amountView = this.findViewById(R.id.tv_sports_result_amount);
        this.cancelButton = this.findViewById(R.id.btn_sports_result_cancel);

        this.whatsappLayout = this.findViewById(R.id.ll_sports_result_share_whatsapp);
        this.telegramLayout = this.findViewById(R.id.ll_sports_result_share_telegram);
        this.copyLayout = this.findViewById(R.id.ll_sports_result_share_copy);

        // A single onClick serves all five views and tells them apart by identity.
        this.setOnClickListener(this.backButton, this.cancelButton, this.whatsappLayout, this.telegramLayout,
               this.copyLayout);
    }

    @Override
    public void initData() {
        // Needs initView to have set the view fields first, because this line and the callback
        // started by getDetails write to them.
        this.titleView.setText(this.getString(R.string.sports_result_title));

        this.orderId = this.getLong("id");
        this.getDetails();
    }

    /**
     * 取消当前注单
     */
    @MethodMarker
    public final void cancelSports() {
        // The activity is passed to the request and to CancelCallback as its listener; the reply
        // is handled in CancelCallback.onSucceed.
        final PostRequest httpRequest = new PostRequest(this);
        final SportsCancelApi httpApi = new SportsCancelApi(this.orderId);
        httpRequest.api(httpApi);
        httpRequest.request(new CancelCallback(this, this));
    }

    /**
     * 获得当前注单
     */
    @MethodMarker
    public final void getDetails() {
        // Called from initData; ResultCallback then fills the amount, the redeem image, the cancel
        // button's visibility and shareUrl.
        final PostRequest httpRequest = new PostRequest(this);
        final SportsResultApi httpApi = new SportsResultApi(this.orderId);
        httpRequest.api(httpApi);
        httpRequest.request(new ResultCallback(this, this));
    }

    @Override
    @DelayMillis
    public void onClick(View view) {
        if (view == this.backButton) {
            this.finish();
        } else if (view == this.cancelButton) {
            final SportsCancelDialog cancelDialog = new SportsCancelDialog(this);
            // The dialog shows the amount negated by putting "-" in front of the text already
            // displayed, so a shown text "₦ X" becomes "-₦ X". Before the details arrive it copies
            // whatever amountView holds from the layout.
            final String orderSubtotal =
                    "-" + this.amountView.getText().toString();
            cancelDialog.orderSubtotalView.setText(orderSubtotal);
            // The dialog reaches back to this activity through a SportsResultHolder built on it.
            cancelDialog.holder = new SportsResultHolder(this);
            cancelDialog.show();
        } else if (view == this.whatsappLayout) {
            // Until a details reply sets shareUrl, a click here does nothing and shows no message.
            if (TextUtils.isEmpty(this.shareUrl)) {
                return;
            }
            final String whatsappPackage = "com.whatsapp";
            // Sharing targets the app by its package name, and when that app isn't installed a
            // toast says so instead.
            if (ShareUtils.isAppInstalled(this, whatsappPackage)) {
                ShareUtils.shareText(this, this.shareUrl, whatsappPackage);
            } else {
                ToastUtils.show(this.getString(R.string.no_apps));
            }
        } else if (view == this.telegramLayout) {
            if (TextUtils.isEmpty(this.shareUrl)) {
                return;
            }
            final String telegramPackage = "org.telegram.messenger";
            if (ShareUtils.isAppInstalled(this, telegramPackage)) {
                ShareUtils.shareText(this, this.shareUrl, telegramPackage);
            } else {
                ToastUtils.show(this.getString(R.string.no_apps));
            }
        } else if (view == this.copyLayout) {
            if (TextUtils.isEmpty(this.shareUrl)) {
                return;
            }
            final ClipboardManager clipboard = (ClipboardManager) this.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            // The link goes to the clipboard as plain text; the confirmation toast is fixed
            // English text, not a string resource.
            final ClipData clip = ClipData.newPlainText("Label", this.shareUrl);
            clipboard.setPrimaryClip(clip);
            ToastUtils.show("Success");
        }
    }

    /**
     * Toolbar title and right-button clicks do nothing, while the back arrow is handled in
     * onClick.
     */
    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void showKeyboard(View view) {
        // Each of the three keyboard hooks delegates to KeyboardUtils, with this activity as the
        // context.
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }
}
