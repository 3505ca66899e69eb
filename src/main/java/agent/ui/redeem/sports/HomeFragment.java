/*
 * Drives the home screen, which shows one of two panels depending on whether
 * AppApplication.deviceId is empty: an offline panel with login and sign-up entries, or an online
 * panel with income figures and feature tiles. updateIncomeView picks the panel and fills the
 * figures from MMKV on every resume and after each successful balance refresh. Pulling the online
 * panel down posts the balance request, saves the parsed account through SessionStore and redraws.
 * onClick matches each registered view by reference, sends logged-out users to login for most
 * online tiles, shows a popup under the lock icon of locked tiles and opens live chat for the
 * question tile.
 */
package agent.ui.redeem.sports;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.annotation.DelayMillis;
import app.annotation.MethodMarker;
import app.base.BaseFragment;
import app.json.JsonUtils;
import app.lottery.model.BankAccount;
import app.popup.HomeItemLockPopup;
import app.util.SessionStore;
import app.util.ValueUtils;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.BalanceApi;
import com.zaldaria.android.agent.ui.activity.CommissionStatementActivity;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.LoginActivity;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;
import com.zaldaria.android.agent.ui.activity.RechargeRecordActivity;
import com.zaldaria.android.agent.ui.activity.RedeemCodeActivity;
import com.zaldaria.android.agent.ui.activity.RedeemStatusActivity;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;

import okhttp3.Call;
import timber.log.Timber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.livechatinc.inappchat.ChatWindowConfiguration;

/**
 * 首页界面
 *
 */
public final class HomeFragment extends BaseFragment<HomeActivity> implements OnRefreshListener {
    /**
     * Views bound in initView; as plain fields they stay null until it has run, and onClick
     * compares the clicked view against them by reference.
     */
    public TextView loginText;
    public TextView signUpText;
    public ImageView offlineStoreIcon;
    public NestedScrollView offlineScrollView;
    public SmartRefreshLayout onlineRefreshLayout;
    public Button offlineSignButton;
    public TextView totalIncomeCurrency;
    public TextView totalIncome;
    public TextView todayNumbers;
    public TextView todayIncomeCurrency;
    public TextView todayIncome;
    /**
     * The lock layout and its icon are measured at click time to place the lock popup under the
     * icon.
     */
    public RelativeLayout sportsLockLayout;
    public ImageView sportsLockIcon;
    public LinearLayout storeLayout;
    public LinearLayout myCardLayout;
    public LinearLayout sportsLayout;
    public LinearLayout rechargeCardLayout;
    /**
     * When this icon is visible the recharge-card tile shows the lock popup instead of opening
     * RechargeCardsActivity.
     */
    public ImageView rechargeCardLockIcon;
    public LinearLayout rechargeRecordLayout;
    public LinearLayout commissionStatementLayout;
    public LinearLayout redeemCodeLayout;
    public LinearLayout redeemStatusLayout;
    public RelativeLayout questionLayout;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView() {
        loginText = (TextView) findViewById(R.id.tv_home_login);
        signUpText = (TextView) findViewById(R.id.tv_home_sign_up);
        offlineStoreIcon = (ImageView) findViewById(R.id.iv_home_offline_store);
        offlineScrollView = (NestedScrollView) findViewById(R.id.nsv_home_offline);
        onlineRefreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_home_online);
        // Only pull-to-refresh is used; pulling calls onRefresh on this fragment, which posts the
        // balance request.
        onlineRefreshLayout.setEnableLoadMore(false);
        onlineRefreshLayout.setOnRefreshListener(this);
        offlineSignButton = (Button) findViewById(R.id.btn_home_offline_sign);
        totalIncomeCurrency = (TextView) findViewById(R.id.tv_home_online_total_income_currency);
        totalIncome = (TextView) findViewById(R.id.tv_home_online_total_income);
        todayNumbers = (TextView) findViewById(R.id.tv_home_online_today_numbers);
        todayIncomeCurrency = (TextView) findViewById(R.id.tv_home_online_today_income_currency);
        todayIncome = (TextView) findViewById(R.id.tv_home_online_today_income);
        sportsLockLayout = (RelativeLayout) findViewById(R.id.rl_home_online_sports_lock);
        sportsLockIcon = (ImageView) findViewById(R.id.iv_home_online_sports_lock);
        ImageView rechargeCardIcon = (ImageView) findViewById(R.id.iv_home_online_recharge_card);
        rechargeCardLockIcon = (ImageView) findViewById(R.id.iv_home_online_recharge_card_lock);
        TextView rechargeCardText = (TextView) findViewById(R.id.tv_home_online_recharge_card);
        storeLayout = (LinearLayout) findViewById(R.id.ll_home_online_store);
        myCardLayout = (LinearLayout) findViewById(R.id.ll_home_online_my_card);
        sportsLayout = (LinearLayout) findViewById(R.id.ll_home_online_sports);
        rechargeCardLayout = (LinearLayout) findViewById(R.id.ll_home_online_recharge_card);
        rechargeRecordLayout = (LinearLayout) findViewById(R.id.ll_home_online_recharge_record);
        commissionStatementLayout = (LinearLayout) findViewById(R.id.ll_home_online_commission_statement);
        redeemCodeLayout = (LinearLayout) findViewById(R.id.ll_home_online_redeem_code);
        redeemStatusLayout = (LinearLayout) findViewById(R.id.ll_home_online_redeem_status);
        questionLayout = (RelativeLayout) findViewById(R.id.rl_home_online_question);
        // These views are routed to onClick, which chooses an action by comparing the clicked view
        // with these fields; a view added here also needs a branch there, or a click on it does
        // nothing.
        setOnClickListener(loginText, signUpText, offlineStoreIcon, offlineSignButton,
                sportsLockLayout, storeLayout, myCardLayout, sportsLayout, rechargeCardLayout, rechargeRecordLayout,
                commissionStatementLayout, redeemCodeLayout, redeemStatusLayout, questionLayout);
    }
    @Override
    public void initData() {
        // Both currency labels get the same fixed symbol once; later updates change only the
        // amounts.
        totalIncomeCurrency.setText("\u20a6");
        todayIncomeCurrency.setText("\u20a6");
    }

    @SuppressLint("SetTextI18n")
    public final void updateIncomeView() {
        // AppApplication.deviceId is the only login test here: empty shows the offline panel and
        // blanks the three figures, anything else shows the online panel filled from MMKV.
        if (TextUtils.isEmpty(AppApplication.deviceId)) {
            loginText.setVisibility(View.VISIBLE);
            signUpText.setVisibility(View.VISIBLE);
            offlineScrollView.setVisibility(View.VISIBLE);
            onlineRefreshLayout.setVisibility(View.GONE);
            totalIncome.setText("");
            todayNumbers.setText("");
            todayIncome.setText("");
        } else {
            if (TextUtils.isEmpty(AppApplication.deviceId)) return;
            loginText.setVisibility(View.GONE);
            signUpText.setVisibility(View.GONE);
            offlineScrollView.setVisibility(View.GONE);
            onlineRefreshLayout.setVisibility(View.VISIBLE);
            // If the default MMKV instance is unavailable, each figure falls back to the text "0"
            // before formatting.
            MMKV mmkv = MMKV.defaultMMKV();
            totalIncome.setText(ValueUtils.formatCurrency(mmkv != null ? mmkv.decodeString("totalIncome") : "0"));
            String numbers = mmkv != null ? mmkv.decodeString("todayNumbers") : "0";
            // An empty or null count shows formatWholeNumber(0); otherwise the text is parsed as a
            // double and grouped with no decimals, so "12345" shows as "12,345" and "7.6" as "8".
            // Non-numeric text makes parseDouble throw NumberFormatException.
            todayNumbers.setText(TextUtils.isEmpty(numbers) ? ValueUtils.formatWholeNumber(0) : new DecimalFormat(",###").format(Double.parseDouble(numbers)));
            todayIncome.setText(ValueUtils.formatCurrency(mmkv != null ? mmkv.decodeString("todayIncome") : "0"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume means a change to AppApplication.deviceId made while the
        // fragment was away shows as soon as it returns.
        updateIncomeView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshBalance();
    }

    @MethodMarker
    public void refreshBalance() {
        PostRequest postRequest = new PostRequest(HomeFragment.this);
        BalanceApi balanceApi = new BalanceApi(0);
        postRequest.api(balanceApi);
        // onEnd stops the refresh indicator, while onSucceed stores and redraws only when the body
        // parses into a BankAccount; a body that does not parse leaves the view and the stored
        // figures as they were.
        postRequest.request(new HttpCallback<String>(this) {
            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // The layout may already be gone when the call ends, so it is checked before
                // finishRefresh() runs.
                if (onlineRefreshLayout != null && onlineRefreshLayout.isRefreshing())
                    onlineRefreshLayout.finishRefresh();
            }

            @Override
            public void onSucceed(String result) {
                Timber.d(result);
                BankAccount account = JsonUtils.fromJson(result, BankAccount.class);
                if (account != null) {
                    // The six account values are saved together, then updateIncomeView redraws
                    // from MMKV, so the shown figures come from storage rather than straight from
                    // this response.
                    SessionStore.saveAccountSummary(account.getBalance(),
                            account.getPresent_money(), account.getTotal_income(),
                            account.getToday_num(), account.getToday_income(), account.getMobile());
                    updateIncomeView();
                }
            }
        });
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        // Login and sign-up both open LoginActivity and differ only in the third argument, false
        // for login and true for sign-up; the offline sign button passes true as sign-up does.
        if (v == loginText) {
            LoginActivity.start(attachActivity, 0, false);
        } else if (v == signUpText) {
            LoginActivity.start(attachActivity, 0, true);
        } else if (v == offlineStoreIcon || v == storeLayout) {
            // The store and sports tiles open without a login check, while most other online tiles
            // below fall back to LoginActivity when AppApplication.deviceId is empty.
            HomeActivity.launch(attachActivity, StoreFragment.class);
        } else if (v == offlineSignButton) {
            LoginActivity.start(attachActivity, 0, true);
        } else if (v == myCardLayout) {
            if (!TextUtils.isEmpty(AppApplication.deviceId)) HomeActivity.launch(attachActivity, MyCardFragment.class);
            else LoginActivity.start(attachActivity, 0, false);
        } else if (v == sportsLayout) {
            HomeActivity.launch(attachActivity, SportsFragment.class);
        } else if (v == sportsLockLayout) {
            HomeItemLockPopup hibp = new HomeItemLockPopup(getContext(), "100", "5000");
            // Shifts the popup left by two fifths of the lock layout width, using integer
            // division, and back right by half the icon width; a 200 px layout and a 40 px icon
            // give -400 / 5 + 40 / 2 = -80 + 20 = -60.
            hibp.setXOffset(-sportsLockLayout.getWidth() * 2 / 5 + sportsLockIcon.getWidth() / 2);
            hibp.showAsDropDown(sportsLockIcon);
        } else if (v == rechargeCardLayout) {
            if (!TextUtils.isEmpty(AppApplication.deviceId)) {
                if (rechargeCardLockIcon.getVisibility() != View.VISIBLE)
                    startActivity(RechargeCardsActivity.class);
                else {
                    HomeItemLockPopup hibp = new HomeItemLockPopup(getContext(), "100", "5000");
                    // Same placement as the sports popup but with 19/50 of the layout width: a 200
                    // px layout and a 40 px icon give -3800 / 50 + 20 = -76 + 20 = -56.
                    hibp.setXOffset(-rechargeCardLayout.getWidth() * 19 / 50 + rechargeCardLockIcon.getWidth() / 2);
                    hibp.showAsDropDown(rechargeCardLockIcon);
                }
            } else LoginActivity.start(attachActivity, 0, false);
        } else if (v == rechargeRecordLayout) {
            if (!TextUtils.isEmpty(AppApplication.deviceId)) startActivity(RechargeRecordActivity.class);
            else LoginActivity.start(attachActivity, 0, false);
        } else if (v == commissionStatementLayout) {
            if (!TextUtils.isEmpty(AppApplication.deviceId)) startActivity(CommissionStatementActivity.class);
            else LoginActivity.start(attachActivity, 0, false);
        } else if (v == redeemCodeLayout) {
            if (!TextUtils.isEmpty(AppApplication.deviceId)) RedeemCodeActivity.start(attachActivity, 0);
            else LoginActivity.start(attachActivity, 0, false);
        } else if (v == redeemStatusLayout) {
            if (!TextUtils.isEmpty(AppApplication.deviceId)) RedeemStatusActivity.start(attachActivity, 0);
            else LoginActivity.start(attachActivity, 0, false);
        } else if (v == questionLayout) {
            MMKV mmkv = MMKV.defaultMMKV();
            // A license number stored in MMKV takes priority; when it is missing or empty, or MMKV
            // is unavailable, the string resource is used.
            String liveChatLicenseNumber = mmkv != null ? mmkv.decodeString("liveChatLicenseNumber") : "";
            if (TextUtils.isEmpty(liveChatLicenseNumber)) liveChatLicenseNumber = getString(R.string.live_chat_licence_number);
            // 通过意图跳转到 ChatWindowActivity
            Intent intent = new Intent(getContext(), ChatWindowActivity.class);
            final String licenseNumber = liveChatLicenseNumber;

            // If both sources are empty, this throws IllegalStateException from the click handler,
            // and nothing here catches it.
            if (TextUtils.isEmpty(licenseNumber)) {
                throw new IllegalStateException("Licence Number cannot be null");
            }

            // Only the license number is set; the other four configuration values are null.
            final ChatWindowConfiguration liveChatVisitorInfo = new ChatWindowConfiguration(
                    licenseNumber, null, null, null, null);

            final Bundle visitorInfoBundle = liveChatVisitorInfo.asBundle();

            String phone = SessionStore.getPhone();
            // The phone is added as the visitor name only when it is known; because putExtras runs
            // afterwards, a same-named key in the configuration bundle would replace it.
            if (!TextUtils.isEmpty(phone)) intent.putExtra("KEY_VISITOR_NAME", phone);
            intent.putExtras(visitorInfoBundle);

            startActivity(intent);
        }
    }
}
