/*
 * Runs a deposit screen that loads the balance and the deposit channels, lets the user pick a
 * channel, an amount and who the deposit is for, then sends a recharge request. initView binds the
 * views and initData fills them, registers the pay-result listener and the web client, loads the
 * embedded page and calls getDepositMethod. That call rebuilds the channel views and sets
 * paymentType, showName and h5PayUrl through selectChannel, and onClick reads these fields when
 * the deposit button is pressed. Each request has its own callback, which opens a payment page,
 * shows the server's error, or, for a voucher, reloads the balance.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.agent.actions.DepositActivityHolder;
import app.agent.actions.DepositMethodListener;
import app.agent.actions.DepositMethodNoOpListener;
import app.agent.actions.HideDepositProgressRunnable;
import app.annotation.MethodMarker;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.base.UrlConfig;
import app.json.JsonUtils;
import app.lottery.model.BankAccount;
import app.lottery.model.GameCategory;
import app.lottery.model.PayResult;
import app.lottery.model.StatusMessage;
import app.ui.DepositMethodView;
import app.util.SessionStore;
import app.util.ValueUtils;


import com.google.android.material.radiobutton.MaterialRadioButton;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.zaldaria.android.agent.http.deposit.RechargeByAPay;
import com.zaldaria.android.agent.http.deposit.RechargeByH5;
import com.zaldaria.android.agent.http.deposit.RechargeByKazang;
import com.zaldaria.android.agent.http.deposit.RechargeByStaging;
import com.zaldaria.android.agent.http.deposit.RechargeByYoPay;
import com.zaldaria.android.agent.http.request.BalanceApi;
import com.zaldaria.android.agent.widget.BrowserView;
import com.zaldaria.android.agent.widget.DepositMethodGroup;
import com.zaldaria.android.agentnga.R;
import com.star.paymentlibrary.activity.PayH5Activity;

import timber.log.Timber;

import java.lang.ref.SoftReference;
import java.util.List;

import okhttp3.Call;
import org.aspectj.lang.JoinPoint;

import app.MainHandler;
import app.log.Logger;
import com.hjq.toast.ToastUtils;
import lib.base.util.KeyboardUtils;

public final class DepositActivity extends BaseActivity {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart staticPart;
    public ImageView toolbarBackIcon;
    public TextView toolbarTitleText;
    public ImageView toolbarRefreshIcon;
    public ImageView toolbarRecordIcon;
    public TextView balanceText;
    public TextView currencyText;
    public RadioGroup kazangRadioGroup;
    public MaterialRadioButton onlineRadioButton;
    public MaterialRadioButton kazangRadioButton;
    public LinearLayout onlineLayout;
    public LinearLayout kazangLayout;
    public TextView enterAmountTitle;
    public ClearEditText amountInput;
    public Button amountLeftButton;
    public Button amountRightButton;
    public DepositMethodGroup depositMethodGroup;
    public LinearLayout someoneLayout;
    public MaterialRadioButton myselfRadioButton;
    public MaterialRadioButton someoneRadioButton;
    public LinearLayout someoneInputLayout;
    public TextView areaCodeText;
    public ClearEditText someonePhoneInput;
    public TextView myselfText;
    public ClearEditText voucherCodeInput;
    public Button depositButton;
    public BrowserView depositWebView;

    /**
     * Last channel list from the server. It is replaced on each successful balance load that holds
     * a non-null list, and only getDepositMethod reads it.
     */
    public List<GameCategory> channelList;
    /**
     * Holds the selected channel code itself whenever that code contains "h5". For example,
     * "pay_h5" is stored unchanged and passed to RechargeByH5. It stays empty until such a channel
     * is selected.
     */
    public String h5PayUrl = "";
    /**
     * Set by selectChannel: 1, 2, 3 or 5 for the four named codes and 4 for any code containing
     * "h5". Because it starts at 1, a deposit submitted before any channel is selected takes the
     * type-1 request path.
     */
    public int paymentType = 1;
    /**
     * Label of the selected channel. The YoPay, APay and H5 callbacks hand it to
     * WebDepositActivity when they open the payment page.
     */
    public String showName = "";

    /**
     * <h2>统一展示支付类型</h2>
     */
    public final void addChannelView(int channelType, int typeHint, String channelCode, String channelName, int channelFlag) {
        // Builds one view per channel. The name view's tag carries the substitute-deposit flag and
        // the view's own tag carries the channel code, so both can be read back from the view
        // later.
        DepositMethodView depositMethodView = new DepositMethodView(this);
        depositMethodView.nameView.setText(channelName);
        depositMethodView.nameView.setTag(channelFlag);// 是否允许选择替充
        depositMethodView.setTag(channelCode);
        depositMethodGroup.addView(depositMethodView);
        // Callers pass the list index as channelType, so only the entry at index 0 gets selected.
        // If that entry is never added (a "kazang" entry or an unknown code), no view is selected
        // here.
        if (channelType == 0) {
            // 默认选中第一个支付方式
            depositMethodGroup.select(depositMethodView.getId());
        }
    }

    /**
     * <h2>切换存款方式</h2>
     */
    public final void switchDepositMode(boolean isOnlineDeposit) {
        // The deposit button's label follows the mode. onClick checks kazangLayout's visibility to
        // choose the voucher path, so this method decides which request the button sends.
        if (isOnlineDeposit) {
            depositButton.setText(getString(R.string.deposit_next));
            onlineLayout.setVisibility(View.VISIBLE);
            kazangLayout.setVisibility(View.GONE);
            // Both fonts are set on every call, so the active tab is bold and the other one goes
            // back to medium whichever way the mode is switched.
            onlineRadioButton.setTypeface(ResourcesCompat.getFont(DepositActivity.this, R.font.gotham_bold));
            kazangRadioButton.setTypeface(ResourcesCompat.getFont(DepositActivity.this, R.font.gotham_medium));
        } else {
            depositButton.setText(getString(R.string.deposit_redeem));
            kazangLayout.setVisibility(View.VISIBLE);
            onlineLayout.setVisibility(View.GONE);
            kazangRadioButton.setTypeface(ResourcesCompat.getFont(DepositActivity.this, R.font.gotham_bold));
            onlineRadioButton.setTypeface(ResourcesCompat.getFont(DepositActivity.this, R.font.gotham_medium));
        }
    }

    /**
     * <h2>切换充值主体</h2>
     */
    public final void switchFromMode(boolean isFromMySelf) {
        // onClick treats the deposit as one made for another number ("1") only while
        // someoneInputLayout is visible. Showing or hiding it here therefore switches between a
        // direct deposit and a substitute deposit.
        if (isFromMySelf) {
            myselfRadioButton.setChecked(true);
            myselfText.setVisibility(View.VISIBLE);
            someoneInputLayout.setVisibility(View.GONE);
            myselfRadioButton.setTypeface(ResourcesCompat.getFont(DepositActivity.this, R.font.gotham_bold));
            someoneRadioButton.setTypeface(ResourcesCompat.getFont(DepositActivity.this, R.font.gotham_medium));
        } else {
            someoneRadioButton.setChecked(true);
            someoneInputLayout.setVisibility(View.VISIBLE);
            myselfText.setVisibility(View.GONE);
            someoneRadioButton.setTypeface(ResourcesCompat.getFont(DepositActivity.this, R.font.gotham_bold));
            myselfRadioButton.setTypeface(ResourcesCompat.getFont(DepositActivity.this, R.font.gotham_medium));
        }
    }

    @Override
    public void initView() {
        // Every view field used by the other methods is assigned here. The click wiring at the end
        // depends on all of them being bound first.
        toolbarBackIcon = findViewById(R.id.iv_toolbar_refresh_back);
        toolbarBackIcon.setVisibility(View.VISIBLE);
        toolbarTitleText = findViewById(R.id.tv_toolbar_refresh_title);
        toolbarRefreshIcon = findViewById(R.id.iv_toolbar_refresh_refresh);
        toolbarRecordIcon = findViewById(R.id.iv_toolbar_refresh_record);
        balanceText = findViewById(R.id.tv_deposit_balance);
        currencyText = findViewById(R.id.tv_deposit_currency);
        kazangRadioGroup = findViewById(R.id.rg_deposit_kazang);
        onlineRadioButton = findViewById(R.id.rb_deposit_online);
        kazangRadioButton = findViewById(R.id.rb_deposit_kazang);
        onlineLayout = findViewById(R.id.ll_deposit_online);
        kazangLayout = findViewById(R.id.ll_deposit_kazang);
        enterAmountTitle = findViewById(R.id.tv_deposit_enter_amount);
        amountInput = findViewById(R.id.et_deposit_enter_amount);
        amountLeftButton = findViewById(R.id.btn_deposit_enter_amount_left);
        amountRightButton = findViewById(R.id.btn_deposit_enter_amount_right);
        depositMethodGroup = findViewById(R.id.rg_deposit_method);
        someoneLayout = findViewById(R.id.ll_deposit_from);
        myselfRadioButton = findViewById(R.id.rb_deposit_myself);
        someoneRadioButton = findViewById(R.id.rb_deposit_someone);
        someoneInputLayout = findViewById(R.id.ll_deposit_someone);
        areaCodeText = findViewById(R.id.tv_deposit_someone_area_code);
        someonePhoneInput = findViewById(R.id.et_deposit_someone_phone);
        myselfText = findViewById(R.id.tv_deposit_myself);
        voucherCodeInput = findViewById(R.id.et_deposit_voucher_code);
        depositButton = findViewById(R.id.btn_deposit);
        depositWebView = findViewById(R.id.wv_deposit);
        // Stops the embedded page from passing nested scroll events to its scrolling parent.
        depositWebView.setNestedScrollingEnabled(false);
        // Only these ten views reach onClick. Channel views report through depositMethodGroup's
        // host and callback, which getDepositMethod sets.
        setOnClickListener(toolbarBackIcon, toolbarRefreshIcon, toolbarRecordIcon,
                onlineRadioButton, kazangRadioButton, amountLeftButton, amountRightButton,
                myselfRadioButton, someoneRadioButton, depositButton);
    }

    /**
     * <h2>切换按钮状态</h2>
     */
    public static void updateMethodButtons(DepositActivity activity, boolean isLeftSelected, boolean isRightSelected) {
        // Static and given the activity explicitly, so the text watcher can call it. A selected
        // button gets the bold font and an unselected one medium. Passing (false, false) clears
        // both buttons.
        activity.amountLeftButton.setSelected(isLeftSelected);
        activity.amountRightButton.setSelected(isRightSelected);
        activity.amountLeftButton.setTypeface(ResourcesCompat.getFont(activity,
                isLeftSelected ? R.font.gotham_bold : R.font.gotham_medium));
        activity.amountRightButton.setTypeface(ResourcesCompat.getFont(activity,
                isRightSelected ? R.font.gotham_bold : R.font.gotham_medium));
    }

    @Override
    public int getLayoutId() {
        return R.layout.deposit_activity;
    }

    @Override
    public void initData() {
        toolbarTitleText.setText(getString(R.string.deposit_title));
        currencyText.setText("\u20a6");
        // The format string gets the currency code as its single argument.
        enterAmountTitle.setText(String.format(getString(R.string.deposit_enter_amount_title), "NGN"));
        amountLeftButton.setText(getString(R.string.deposit_enter_amount_left_nga));
        amountRightButton.setText(getString(R.string.deposit_enter_amount_right_nga));
        amountInput.setHint(getString(R.string.deposit_enter_amount_hint_nga));
        // Keeps the quick-amount buttons in step with the typed text. Text equal to a preset
        // selects that preset's button. Any other text clears both buttons, but only if one is
        // selected, which avoids loading fonts again for nothing. For example, tapping the left
        // button writes its preset and selects it; typing one more digit no longer matches, so
        // both buttons are cleared.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int s, int i, int i1) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int s, int i, int i1) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals(getString(R.string.deposit_enter_amount_left_nga))) {
                    updateMethodButtons(DepositActivity.this, true, false);
                } else if (editable.toString().equals(getString(R.string.deposit_enter_amount_right_nga))) {
                    updateMethodButtons(DepositActivity.this, false, true);
                } else if (amountLeftButton.isSelected() || amountRightButton.isSelected()) {
                    updateMethodButtons(DepositActivity.this, false, false);
                }
            }
        });
        areaCodeText.setText("+234");
        // 请求网络获取存款方式
        getDepositMethod();
        // The singleton is obtained with this activity. StagingPayCallback later reads a Context
        // back from the same singleton's contextRef.
        MainHandler.getInstance(this);
        // payResultListener is a static field, so the screen that ran initData most recently is
        // the one that receives pay results.
        MainHandler.payResultListener = new DepositActivityHolder(this);
        depositWebView.setBrowserViewClient(new DepositWebViewClient());
        depositWebView.setBrowserChromeClient(new BrowserView.WebChromeClientImpl(depositWebView));
        // The web view becomes visible only in DepositWebViewClient.onPageFinished, after this
        // load completes.
        depositWebView.loadUrl(UrlConfig.depositPageUrl);
    }

    /**
     * <h2>加载余额与存款方式</h2>
     */
    @MethodMarker
    public final void getDepositMethod() {
        // Posts BalanceApi(1). It runs from initData, from the refresh icon, and after a voucher
        // is accepted, and each successful answer rebuilds the channel views from scratch.
        PostRequest request = new PostRequest(this);
        request.api(new BalanceApi(1));
        request.request(new HttpCallback(this) {
            @Override
            public void onSucceed(Object response) {
                Timber.d((String) response);
                // If the answer cannot be parsed, nothing changes: the balance text and the
                // channel views keep their current values.
                BankAccount account = JsonUtils.fromJson((String) response, BankAccount.class);
                if (account != null) {
                    // The summary is stored before the balance text is refreshed, because the text
                    // is read back from SessionStore, not from the account object. onResume reads
                    // the same store.
                    SessionStore.saveAccountSummary(
                            account.getBalance(),
                            account.getPresent_money(),
                            account.getTotal_income(),
                            account.getToday_num(),
                            account.getToday_income(),
                            account.getMobile());
                    // 刷新UI
                    balanceText.setText(ValueUtils.formatCurrency(SessionStore.getBalance()));
                    channelList = account.getChs_channels();
                    // A null or empty channel list leaves the old views and the old selection in
                    // place.
                    if (channelList != null && channelList.size() > 0) {
                        depositMethodGroup.removeAllViews();
                        // Parallel arrays: channels[i] pairs with channelType[i]. That value
                        // reaches addChannelView's typeHint parameter, while the loop index j goes
                        // to its channelType parameter.
                        String[] channels = new String[]{
                                "yopay",
                                "aPay",
                                "point_card",
                                "star_time"
                        };
                        int[] channelType = new int[]{
                                1,// YoPay
                                2,// APay
                                3,// 点卡支付
                                4// 星时代支付
                        };
                        // Both listeners are set before any view is added or selected in the loop
                        // below.
                        depositMethodGroup.host = new DepositMethodListener(DepositActivity.this);
                        depositMethodGroup.callback = DepositMethodNoOpListener.instance;
                        // For each channel the loop tries every known code, and the breaks add
                        // each entry at most once. For example, with [yopay, x_h5, kazang, other],
                        // yopay is added when i=0, x_h5 when i=0 because the h5 test ignores i,
                        // kazang is skipped on all four passes, and other matches nothing and is
                        // not added.
                        for (int j = 0; j < channelList.size(); j++) {
                            for (int i = 0; i < channels.length; i++) {
                                if (channelList.get(j) != null) {
                                    String name = channelList.get(j).getName();
                                    // Any code that contains "h5" counts as an H5 channel. This
                                    // test runs before the exact-code match, so a code such as
                                    // "yopay_h5" is added as H5.
                                    if (name.contains("h5")) {
                                        addChannelView(j, 0, name,
                                                channelList.get(j).getShow_name(), channelList.get(j).getMobile_related());
                                        break;
                                    } else if ("kazang".equals(channelList.get(j).getName())) {
                                        // kazang 不在列表中展示
                                    } else {
                                        if (name.equals(channels[i])) {
                                            addChannelView(j, channelType[i], name,
                                                    channelList.get(j).getShow_name(), channelList.get(j).getMobile_related());
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                        // Once a channel list has arrived, the group that switches between the
                        // online and voucher modes is hidden.
                        kazangRadioGroup.setVisibility(View.GONE);
                        // The first list entry decides paymentType and the substitute-deposit
                        // option, even when it was not added as a view.
                        selectChannel(channelList.get(0).getName(),
                                channelList.get(0).getShow_name(),
                                channelList.get(0).getMobile_related());
                        // Falls back to a direct deposit only if neither option is checked yet. A
                        // refresh keeps the user's choice, and so does a choice that selectChannel
                        // has just made.
                        if (!myselfRadioButton.isChecked() && !someoneRadioButton.isChecked()) {
                            myselfRadioButton.callOnClick();
                        }
                    }
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
            }
        });
    }

    /**
     * <h2>选择充值渠道</h2>
     */
    public final void selectChannel(String channelCode, String channelName, int flag) {
        // Codes that are not listed and do not contain "h5" leave paymentType and showName as the
        // previous selection set them.
        switch (channelCode) {
            case "yopay":
                paymentType = 1;// YoPay支付方式
                showName = channelName;
                break;
            case "aPay":
                paymentType = 2;// APay支付
                showName = channelName;
                break;
            case "point_card":
                paymentType = 3;// 点卡支付
                showName = channelName;
                break;
            case "star_time":
                paymentType = 5;// 星时代支付
                showName = channelName;
                break;
        }
        // Checked after the switch, so an "h5" code always ends as type 4, with the code itself
        // stored in h5PayUrl.
        if (channelCode.contains("h5")) {
            paymentType = 4;
            h5PayUrl = channelCode;
            showName = channelName;
        }
        // A flag of 1 offers the substitute option, and the stored phone's prefix chooses the
        // default through callOnClick, which runs onClick and then switchFromMode. An empty phone
        // leaves the choice as it is. Any other flag hides the option row, which makes onClick
        // send chargeType "0".
        if (flag == 1) {
            someoneLayout.setVisibility(View.VISIBLE);
            String mobile = SessionStore.getPhone();
            if (!TextUtils.isEmpty(mobile)) {
                if (mobile.startsWith("96") || mobile.startsWith("76")) {
                    myselfRadioButton.callOnClick();
                } else {
                    someoneRadioButton.callOnClick();
                }
            }
        } else {
            someoneLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    @DelayMillis
    public void onClick(View v) {
        // Dispatches by comparing view identity with the bound fields. A view that matches none of
        // them does nothing.
        if (v == toolbarBackIcon) {
            finish();
        } else if (v == toolbarRefreshIcon) {
            getDepositMethod();
        } else if (v == toolbarRecordIcon) {
            DepositOrWithdrawListActivity.start(this, false);
        } else if (v == onlineRadioButton) {
            switchDepositMode(true);
        } else if (v == kazangRadioButton) {
            switchDepositMode(false);
        } else if (v == amountLeftButton) {
            // setText fires the amount watcher, which selects the matching quick button. The
            // cursor is then moved to the end of the text.
            amountInput.setText(getString(R.string.deposit_enter_amount_left_nga));
            if (amountInput.getText() == null) return;
            amountInput.setSelection(amountInput.getText().length());
        } else if (v == amountRightButton) {
            amountInput.setText(getString(R.string.deposit_enter_amount_right_nga));
            if (amountInput.getText() == null) return;
            amountInput.setSelection(amountInput.getText().length());
        } else if (v == myselfRadioButton) {
            switchFromMode(true);
        } else if (v == someoneRadioButton) {
            switchFromMode(false);
        } else if (v == depositButton) {
            // The voucher path is chosen by layout visibility alone, before paymentType is looked
            // at. Only a null Editable is turned away, so an empty code is still sent.
            if (kazangLayout.getVisibility() == View.VISIBLE) {
                if (voucherCodeInput.getText() != null) {
                    Timber.d("=========== kazang支付 ===========");
                    requestRechargeKazang(voucherCodeInput.getText().toString());
                } else {
                    ToastUtils.show(getString(R.string.deposit_kazang_error));
                }
                return;
            }
            // 1 YoPay，2 APay，3 点卡，4 H5，5 四达
            if (paymentType == 1
                    || paymentType == 2
                    || paymentType == 3
                    || paymentType == 4
                    || paymentType == 5) {
                // Type 3 skips the amount check below. The amount must not be empty and must lie
                // between 100 and 100000000 inclusive when read as a double. For example, "99.5"
                // is rejected while "100" and "250.75" pass.
                Editable editable = amountInput.getText();// 输入金额
                String money = editable == null ? "" : amountInput.getText().toString();
                if (paymentType != 3
                        && (TextUtils.isEmpty(money) || Double.parseDouble(money) < 100 || Double.parseDouble(money) > 100000000)) {
                    ToastUtils.show(String.format(getString(R.string.deposit_range_tips_nga), "NGN", "NGN"));
                    return;
                }
                String chargeType;// 直充/代充
                // The deposit counts as a substitute deposit ("1") only when both the option row
                // and the phone input are visible.
                if (someoneLayout.getVisibility() == View.VISIBLE &&
                        someoneInputLayout.getVisibility() == View.VISIBLE) {
                    chargeType = "1";
                } else {
                    chargeType = "0";
                }
                String substitutePhone;// 被替充号码
                if (someonePhoneInput.getText() != null) {
                    substitutePhone = someonePhoneInput.getText().toString();
                } else {
                    substitutePhone = "";
                }
                // A substitute number must have at least 9 characters, so an 8-digit entry shows
                // the error. The area code in areaCodeText is not added to the number sent.
                if ("1".equals(chargeType)
                        && someoneInputLayout.getVisibility() == View.VISIBLE
                        && substitutePhone.length() < 9) {
                    ToastUtils.show(getString(R.string.deposit_edit_substitute_error));
                    return;
                }
                if (paymentType == 1) {
                    // YoPay支付
                    Timber.d("=========== YoPay ===========" +
                            paymentType + "   直充/代充：" + chargeType + "   代充号码：" + substitutePhone);
                    requestRechargeYoPay(money, showName, chargeType, substitutePhone);
                } else if (paymentType == 2) {
                    // APay支付
                    Timber.d("=========== APay ===========" +
                            paymentType + "   直充/代充：" + chargeType + "   代充号码：" + substitutePhone);
                    requestRechargeAPay(money, showName, chargeType, substitutePhone);
                } else if (paymentType == 3) {
                    // 点卡支付
                    Timber.d("=========== PointCard ===========" +
                            paymentType + "   直充/代充：" + chargeType + "   代充号码：" + substitutePhone);
                } else if (paymentType == 4) {
                    // 后续添加的H5支付
                    Timber.d("=========== 后续添加的H5支付 ===========" +
                            paymentType + "   直充/代充：" + chargeType + "   代充号码：" + substitutePhone);
                    requestRechargeH5(money, showName, chargeType, substitutePhone);
                } else if (paymentType == 5) {
                    // 四达支付
                    Timber.d("=========== 四达支付 ===========" +
                            paymentType + "   直充/代充：" + chargeType + "   代充号码：" + substitutePhone);
                    // Unlike the other requests, this one takes no showName.
                    requestRechargeStarging(money, chargeType, substitutePhone);
                }
            } else {
                // 提示：该用户账号没有分配支付渠道
                ToastUtils.show(getString(R.string.deposit_no_method_tips));
            }
        }
    }

    @MethodMarker
    public final void requestRechargeYoPay(
            String money,
            String showName,
            String chargeType,
            String substitutePhone) {
        // Sends the amount, the charge type and the substitute phone. The callback keeps showName
        // for the payment page it may open.
        PostRequest request = new PostRequest(this);
        request.api(new RechargeByYoPay(money, chargeType, substitutePhone));
        request.request(new YoPayCallback(this, showName));
    }

    @MethodMarker
    public final void requestRechargeAPay(
            String money,
            String showName,
            String chargeType,
            String substitutePhone) {
        PostRequest request = new PostRequest(this);
        request.api(new RechargeByAPay(money, chargeType, substitutePhone));
        request.request(new APayCallback(this, showName));
    }

    @MethodMarker
    public final void requestRechargeH5(
            String money,
            String showName,
            String chargeType,
            String substitutePhone) {
        PostRequest request = new PostRequest(this);
        // Uses the h5PayUrl left by the most recent selectChannel call.
        request.api(new RechargeByH5(money, h5PayUrl, chargeType, substitutePhone));
        request.request(new H5PayCallback(this, showName));
    }

    @MethodMarker
    public final void requestRechargeKazang(String card_password) {
        PostRequest request = new PostRequest(this);
        // The voucher code typed by the user is sent as card_password.
        request.api(new RechargeByKazang(card_password));
        request.request(new KazangPayCallback(this));
    }

    @MethodMarker
    public final void requestRechargeStarging(
            String money,
            String chargeType,
            String substitutePhone) {
        PostRequest request = new PostRequest(this);
        request.api(new RechargeByStaging(money, chargeType, substitutePhone));
        request.request(new StagingPayCallback(this));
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

    @Override
    public void onPause() {
        // The web view is paused before super.onPause, while onResume resumes it after
        // super.onResume.
        depositWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is read again from SessionStore each time the screen comes back, so values
        // stored since the last load are shown.
        balanceText.setText(ValueUtils.formatCurrency(SessionStore.getBalance()));
        // Reads SessionStore.getMobile, while selectChannel reads getPhone to pick the default
        // deposit mode.
        String phone = SessionStore.getMobile();
        if (TextUtils.isEmpty(phone)) {
            myselfText.setText("");
        } else {
            myselfText.setText(String.format(getString(R.string.deposit_from_myself), phone));
        }
        depositWebView.onResume();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        depositWebView.onDestroy();
        super.onDestroy();
    }

    /**
     * Static nested class that holds the activity explicitly. Status 0 with a non-empty pay URL
     * opens WebDepositActivity. Status 1 with an error text shows that text. Any other result, or
     * an empty URL, does nothing.
     */
    private static class YoPayCallback extends HttpCallback {
        private final DepositActivity depositActivity;
        private final String showName;

        public YoPayCallback(DepositActivity activity, String showName) {
            super(activity);
            this.depositActivity = activity;
            this.showName = showName;
        }

        @Override
        public void onSucceed(Object response) {
            Timber.Tree logger = Timber.asTree();
            logger.d((String) response);
            // The response is treated as a String, and a parse that fails gives null and is
            // ignored.
            PayResult result = JsonUtils.fromJson((String) response, PayResult.class);
            if (result != null) {
                if (result.getStatus() == 0) {
                    String payUrl = result.getPay_url();
                    if (!TextUtils.isEmpty(payUrl)) {
                        logger.d("=========== YoPay支付地址 ===========%s", payUrl);
                        // 启动充值浏览器加载充值链接
                        WebDepositActivity.start(depositActivity, payUrl, showName);
                    }
                } else if (1 == result.getStatus() && !TextUtils.isEmpty(result.getError())) {
                    ToastUtils.show(result.getError());
                }
            }
        }
    }

    /**
     * Handles the answer the same way YoPayCallback does; only the log label differs.
     */
    private static class APayCallback extends HttpCallback {
        private final DepositActivity depositActivity;
        private final String showName;

        public APayCallback(DepositActivity activity, String showName) {
            super(activity);
            this.depositActivity = activity;
            this.showName = showName;
        }

        @Override
        public void onSucceed(Object result) {
            Timber.Tree logger = Timber.asTree();
            logger.d((String) result);
            PayResult payResult = JsonUtils.fromJson((String) result, PayResult.class);
            if (payResult != null) {
                if (payResult.getStatus() == 0) {
                    String payUrl = payResult.getPay_url();
                    if (!TextUtils.isEmpty(payUrl)) {
                        logger.d("=========== APay支付地址 ===========%s", payUrl);
                        WebDepositActivity.start(depositActivity, payUrl, showName);
                    }
                } else if (1 == payResult.getStatus() && !TextUtils.isEmpty(payResult.getError())) {
                    ToastUtils.show(payResult.getError());
                }
            }
        }
    }

    /**
     * Handles the answer the same way as the other web-page callbacks, for channels whose code
     * contains "h5".
     */
    private static class H5PayCallback extends HttpCallback {
        private final DepositActivity depositActivity;
        private final String showName;

        public H5PayCallback(DepositActivity activity, String showName) {
            super(activity);
            this.depositActivity = activity;
            this.showName = showName;
        }

        @Override
        public void onSucceed(Object result) {
            Timber.Tree logger = Timber.asTree();
            logger.d((String) result);
            PayResult payResult = JsonUtils.fromJson((String) result, PayResult.class);
            if (payResult != null) {
                if (payResult.getStatus() == 0) {
                    String payUrl = payResult.getPay_url();
                    if (!TextUtils.isEmpty(payUrl)) {
                        logger.d("=========== 后续添加的H5支付地址 ===========%s", payUrl);
                        // 后续添加的H5支付地址
                        WebDepositActivity.start(depositActivity, payUrl, showName);
                    }
                } else if (1 == payResult.getStatus() && !TextUtils.isEmpty(payResult.getError())) {
                    ToastUtils.show(payResult.getError());
                }
            }
        }
    }

    /**
     * A voucher deposit answers at once: the message is shown, and a taken voucher raises the
     * balance, which is read again.
     */
    private static class KazangPayCallback extends HttpCallback<String> {
        private final DepositActivity depositActivity;

        public KazangPayCallback(DepositActivity activity) {
            super(activity);
            this.depositActivity = activity;
        }

        @Override
        public void onSucceed(String result) {
            // An answer that cannot be parsed shows no message.
            StatusMessage answer = JsonUtils.fromJson(result, StatusMessage.class);
            if (answer == null) {
                return;
            }
            ToastUtils.show(answer.getMessage());
            // Here status 1 means success, while for PayResult answers 0 means success. The
            // cleared field and the reload through getDepositMethod refresh both the balance and
            // the channel views.
            if (1 == answer.getStatus()) {
                depositActivity.voucherCodeInput.setText("");
                depositActivity.getDepositMethod();
            }
        }
    }

    /**
     * On status 0 with a non-empty transaction id, starts either a fixed external app or the local
     * PayH5Activity and passes the token. Status 1 with an error text shows that text.
     */
    private static class StagingPayCallback extends HttpCallback {
        private final DepositActivity depositActivity;

        public StagingPayCallback(DepositActivity activity) {
            super(activity);
            this.depositActivity = activity;
        }

        @Override
        public void onSucceed(Object response) {
            Timber.Tree logger = Timber.asTree();
            logger.d((String) response);
            PayResult result = JsonUtils.fromJson((String) response, PayResult.class);
            if (result != null) {
                if (result.getStatus() == 0) {
                    String token = result.getTransaction_id();
                    if (!TextUtils.isEmpty(token)) {
                        logger.d("=========== 四达支付payToken ===========%s", token);
                        // 四达支付：已安装四达客户端时跳转客户端支付，否则打开H5支付页
                        MainHandler payHandler = MainHandler.getInstance(depositActivity);
                        SoftReference<Context> contextRef = payHandler.contextRef;
                        if (contextRef != null) {
                            Context context = contextRef.get();
                            if (context != null) {
                                Intent intent = new Intent();
                                try {
                                    boolean installed = false;
                                    // Flags 0 ask only for basic package data, and the list is
                                    // scanned for one fixed package name.
                                    List<PackageInfo> installedPackages = context.getPackageManager()
                                            .getInstalledPackages(0);
                                    if (installedPackages != null && !installedPackages.isEmpty()) {
                                        for (int index = 0; index < installedPackages.size(); index++) {
                                            if ("com.star.mobile.video".equals(installedPackages.get(index).packageName)) {
                                                installed = true;
                                                break;
                                            }
                                        }
                                    }
                                    // If the package is installed, an explicit component intent
                                    // carries the token and this app's package name. If not,
                                    // PayH5Activity gets the token and a fixed page address.
                                    if (installed) {
                                        intent.setComponent(new ComponentName("com.star.mobile.video",
                                                "com.star.mobile.video.activity.WelcomeActivity"));
                                        intent.putExtra("thirdPackage", context.getPackageName());
                                        intent.putExtra("EXTRA_KEY_PAY_TOKEN", token);
                                        intent.putExtra("fromPath", "payment_sdk");
                                    } else {
                                        intent.putExtra("PAY_TOKEN", token);
                                        if (!TextUtils.isEmpty("http://m.startimestv.com")) {
                                            intent.putExtra("H5_PAY_URL", "http://m.startimestv.com");
                                        }
                                        intent.setClass(context, PayH5Activity.class);
                                    }
                                    // Any exception thrown while building or starting the intent
                                    // is only logged with its message.
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Logger.logError(e.getMessage());
                                }
                            }
                        }
                    }
                } else if (1 == result.getStatus() && !TextUtils.isEmpty(result.getError())) {
                    ToastUtils.show(result.getError());
                }
            }
        }
    }

    /**
     * Inner, non-static class, so it can reach depositWebView and the outer activity's
     * postDelayed.
     */
    public class DepositWebViewClient extends BrowserView.BrowserWebViewClient {

        /**
         * The outer activity is exposed as a field, and this client is the object handed to
         * HideDepositProgressRunnable.
         */
        public final DepositActivity activity = DepositActivity.this;
        /**
         * <h2>页面加载完毕后显示网页</h2>
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // The page stays hidden until it has finished loading.
            depositWebView.setVisibility(View.VISIBLE);
        }

        /**
         * <h2>页面加载失败</h2>
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Posted with zero delay, so the runnable runs on a later pass of the message loop
            // rather than inside this callback.
            postDelayed(new HideDepositProgressRunnable(this), 0L);
        }
    }
}
