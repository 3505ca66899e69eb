/*
 * Runs the redeem screen for two kinds of code, scratch and sports, each in its own layout
 * switched by a two-tab TabLayout. initView binds the views, and initData builds the tabs, picks
 * the start page, installs the sports-code formatter and may check a code it was given. Every
 * button lands in onClick, which drops quick repeat clicks, checks the input length, then calls
 * checkScratch, checkSports or opens a confirm dialog. The request callbacks read the server reply
 * and show or hide buttons, so the visible button set is each form's state. The return actions put
 * that state back to its start.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.annotation.MethodMarker;
import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.json.JsonUtils;
import app.lottery.model.ApiResult;
import app.lottery.model.BetDetail;
import app.lottery.model.PrizeDetail;
import app.manager.AppHolder;
import app.agent.actions.RedeemCodeSettleTask;
import app.agent.actions.RedeemCodeStarter;
import app.agent.actions.RedeemCodeWithCodeStarter;
import app.dialog.NoTitleCallback;
import app.dialog.NoTitleDialog;
import app.util.ValueUtils;
import lib.agent.android.core.widget.MaskTransformation;
import lib.base.DialogHandle;
import lib.base.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import timber.log.Timber;

import com.google.android.material.tabs.TabLayout;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.zaldaria.android.agent.aop.CheckNetAspect;
import com.zaldaria.android.agent.aop.DebugLogAspect;
import com.zaldaria.android.agent.aop.SingleClickAspect;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.MyCardDetailsSoldOutApi;
import com.zaldaria.android.agent.http.request.RedeemCodeApi;
import com.zaldaria.android.agent.http.request.RedeemCodeSportsApi;
import com.zaldaria.android.agentnga.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;


import java.lang.annotation.Annotation;

import okhttp3.Call;

public final class RedeemCodeActivity extends BaseActivity {
    /**
     * Static join-point descriptions, one per advised method. Each is built once in the static
     * block and passed to Factory.makeJP on every call of its method.
     */
    public static final JoinPoint.StaticPart startJoinPoint;
    public static final JoinPoint.StaticPart startWithCodeJoinPoint;
    public static final JoinPoint.StaticPart onClickJoinPoint;
    public static final JoinPoint.StaticPart checkScratchJoinPoint;
    public static final JoinPoint.StaticPart settledScratchJoinPoint;
    public static final JoinPoint.StaticPart checkSportsJoinPoint;
    /**
     * Annotation caches. Each stays null until the first call of its method, which reads the
     * annotation by reflection and stores it here for later calls.
     */
    public static Annotation startAnnotation;
    public static Annotation startWithCodeAnnotation;
    public static Annotation onClickAnnotation;
    public static Annotation checkScratchAnnotation;
    public static Annotation settledScratchAnnotation;
    public static Annotation checkSportsAnnotation;
    public ImageView backIcon;
    public TextView titleText;
    public TabLayout tabLayout;
    public LinearLayout scratchLayout;
    public LinearLayout sportsLayout;
    public ClearEditText scratchInput;
    public LinearLayout scratchStatusLayout;
    public TextView scratchStatusText;
    public TextView scratchWinText;
    public TextView scratchNameText;
    public TextView scratchTimeText;
    public Button scratchCheckButton;
    public Button scratchRedeemButton;
    public Button scratchSettledButton;
    public Button scratchReturnButton;
    public TextView scratchReturnText;
    /**
     * Order id from the last scratch check that returned data. settledScratch sends it, so
     * settling depends on a check having run first; the return actions do not clear it.
     */
    public String orderId;
    public ClearEditText sportsInput;
    public LinearLayout sportsStatusLayout;
    public TextView sportsStatusText;
    public TextView sportsNameText;
    public TextView sportsIdText;
    public TextView sportsTimeText;
    public TextView sportsResultText;
    public LinearLayout sportsTotalReturnLayout;
    public TextView sportsTotalStakeText;
    public TextView sportsOddsText;
    public TextView sportsReturnNumberText;
    public TextView sportsTotalReturnText;
    public TextView sportsStateText;
    public Button sportsCheckButton;
    public Button sportsRedeemButton;
    public Button sportsSettledButton;
    public Button sportsReturnButton;
    public TextView sportsReturnText;

    static {
        // Builds the static part of each join point from the declaring class and a signature
        // string. Parameter types and names are colon-separated lists, and the two start overloads
        // are told apart only by those lists.
        Factory factory = new Factory("RedeemCodeActivity.java", RedeemCodeActivity.class);
        startJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "com.zaldaria.android.agent.ui.activity.RedeemCodeActivity", "android.content.Context:int", "context:indexPage", "", "void"), 69);
        startWithCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "com.zaldaria.android.agent.ui.activity.RedeemCodeActivity", "android.content.Context:int:java.lang.String", "context:indexPage:code", "", "void"), 77);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaldaria.android.agent.ui.activity.RedeemCodeActivity", "android.view.View", "view", "", "void"), 260);
        checkScratchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkScratch", "com.zaldaria.android.agent.ui.activity.RedeemCodeActivity", "java.lang.String:java.lang.String", "code:type", "", "void"), 368);
        settledScratchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "settledScratch", "com.zaldaria.android.agent.ui.activity.RedeemCodeActivity", "", "", "", "void"), 438);
        checkSportsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkSports", "com.zaldaria.android.agent.ui.activity.RedeemCodeActivity", "java.lang.String:java.lang.String", "code:type", "", "void"), 458);
    }

    @DebugLog
    public static void start(Context context, int indexPage) {
      try {
        // Packs the arguments into the join point, with indexPage boxed, so the aspect can read
        // and log them.
        JoinPoint joinPoint = Factory.makeJP(startJoinPoint, (Object) null, (Object) null, context, new Integer(indexPage));
        DebugLogAspect debugLogAspect = DebugLogAspect.aspectOf();
        // The RedeemCodeStarter closure holds the arguments and the join point, and it is the body
        // the aspect proceeds into.
        ProceedingJoinPoint proceedingJoinPoint = new RedeemCodeStarter(new Object[]{context, new Integer(indexPage), joinPoint}).linkClosureAndJoinPoint(65536);
        Annotation annotation = startAnnotation;
        // Reflection runs only on the first call; later calls reuse the cached annotation.
        if (annotation == null) {
            annotation = RedeemCodeActivity.class.getDeclaredMethod("start", Context.class, int.class).getAnnotation(DebugLog.class);
            startAnnotation = annotation;
        }
        debugLogAspect.aroundJoinPoint(proceedingJoinPoint, (DebugLog) annotation);
      } catch (Throwable th) {
        // Any throwable from the aspect or the body is passed on unchecked through rethrow.
        throw rethrow(th);
      }
    }

    @Override
    public void initData() {

        this.titleText.setText(getString(R.string.redeem_code_title));
        // The return link texts are wrapped in u tags, so Html.fromHtml renders them underlined.
        this.scratchReturnText.setText(Html.fromHtml("<u>" + getString(R.string.redeem_code_return) + "</u>"));
        this.sportsReturnText.setText(Html.fromHtml("<u>" + getString(R.string.redeem_code_return) + "</u>"));
        // index picks the start page: 1 is sports and any other value is scratch. A non-empty code
        // triggers the automatic sports check at the end of this method.
        int index = getInt("index");
        String code = getString("code");
        TabLayout.Tab addTab = tabLayout.newTab();
        addTab.setText(getString(R.string.redeem_code_tab_scratch));
        // The second argument selects a tab only if it is the first one added. Scratch at position
        // 0 therefore starts selected, and sports sits at position 1.
        tabLayout.addTab(addTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab addTab2 = tabLayout.newTab();
        addTab2.setText(getString(R.string.redeem_code_tab_sports));
        tabLayout.addTab(addTab2, tabLayout.getTabCount() == 0);
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab at position 1 shows the sports layout and every other tab shows scratch.
                // This matches the index rule used at start-up below.
                if (tab.getPosition() == 1) {
                    RedeemCodeActivity.this.sportsLayout.setVisibility(0);
                    RedeemCodeActivity.this.scratchLayout.setVisibility(8);
                    return;
                }
                RedeemCodeActivity.this.scratchLayout.setVisibility(0);
                RedeemCodeActivity.this.sportsLayout.setVisibility(8);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        // The listener is added after tab 0 is already selected, so that first selection never
        // reaches it.
        tabLayout.addOnTabSelectedListener(listener);
        // Groups the sports code into blocks of four characters separated by spaces
        this.sportsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // A one-based length or position that is a multiple of five falls on a group boundary,
            // because four characters plus one space make a group.
            public final boolean isGroupEnd(int position) {
                return position % 5 == 0;
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (sequence == null) {
                    return;
                }
                // end is where the inserted text stops. midEdit is true when the change is not at
                // the end of the text.
                int end = start + count;
                boolean midEdit = end < sequence.length();
                // formatted forces a reformat on every change when the screen was opened with a
                // code. It does the same when more than four characters are inserted at position 0
                // without replacing any, as a paste does.
                boolean formatted = !TextUtils.isEmpty(code) || (start == 0 && before == 0 && count > 4);
                boolean formatEnd = !midEdit && isGroupEnd(sequence.length());
                // Typing at the end is reformatted only when the length reaches a multiple of
                // five. Typing the fifth character of ABCDE gives ABCD E, while the next
                // characters stay as typed until the length is ten.
                if (!midEdit && !formatEnd && !formatted) {
                    return;
                }
                // Strips every space and rebuilds the groups. addLen counts the spaces already
                // added, so a space follows each fourth character: ABCDEFGH becomes ABCD EFGH with
                // a trailing space.
                String string = sequence.toString().replace(" ", "");
                StringBuilder result = new StringBuilder();
                int addLen = 0;
                for (int i = 0; i < string.length(); i++) {
                    char aChar = string.charAt(i);
                    result.append(aChar);
                    if (isGroupEnd(i + 2 + addLen)) {
                        result.append(" ");
                        addLen++;
                    }
                }
                // The watcher is detached around setText so that its own change does not call
                // onTextChanged again and recurse.
                RedeemCodeActivity.this.sportsInput.removeTextChangedListener(this);
                RedeemCodeActivity.this.sportsInput.setText(result);
                // A change of at most one character inside the text keeps the cursor near the
                // edit. For a deletion it moves to start minus before plus one, or to start minus
                // before when that spot is a group boundary. For a one-character insert it moves
                // to end minus before, plus one when the insert lands on a boundary, which steps
                // over the new space.
                if (midEdit && count <= 1) {
                    int position = start - before;
                    if (count == 0) {
                        int next = position + 1;
                        if (!isGroupEnd(next)) {
                            RedeemCodeActivity.this.sportsInput.setSelection(Math.min(next, result.length()));
                        } else {
                            RedeemCodeActivity.this.sportsInput.setSelection(Math.max(position, 0));
                        }
                    } else if (!isGroupEnd(position + count)) {
                        RedeemCodeActivity.this.sportsInput.setSelection(end - before);
                    } else {
                        RedeemCodeActivity.this.sportsInput.setSelection(Math.min(end - before + 1, result.length()));
                    }
                } else {
                    // Other edits put the cursor at the end, capped at 29. A full 24-character
                    // code becomes 30 characters with six spaces, so 29 leaves the cursor before
                    // the trailing space.
                    RedeemCodeActivity.this.sportsInput.setSelection(Math.min(result.length(), 29));
                }
                RedeemCodeActivity.this.sportsInput.addTextChangedListener(this);
            }
        });
        // The layouts are set here as well, because selectTab on the already selected tab 0
        // reaches only the empty onTabReselected. 0 is VISIBLE and 8 is GONE.
        if (index == 1) {
            this.sportsLayout.setVisibility(0);
            this.scratchLayout.setVisibility(8);
        } else {
            this.scratchLayout.setVisibility(0);
            this.sportsLayout.setVisibility(8);
        }
        // For index 1 this fires onTabSelected, which repeats the same visibility switch.
        this.tabLayout.selectTab(this.tabLayout.getTabAt(index), true);
        if (!TextUtils.isEmpty(code)) {
            // setText passes through the watcher, which reformats the text because code is
            // non-empty. callOnClick then runs the sports check branch of onClick, including its
            // 24-character test and click throttle.
            this.sportsInput.setText(code);
            this.sportsCheckButton.callOnClick();
        }
    }

    @DebugLog
    public static void start(Context context, int indexPage, String code) {
        try {
            JoinPoint.StaticPart staticPart = startWithCodeJoinPoint;
            // Same flow as the two-argument start, but code is added to the join point and to the
            // RedeemCodeWithCodeStarter closure, and this overload has its own cached annotation.
            JoinPoint joinPoint = Factory.makeJP(staticPart, (Object) null, (Object) null, new Object[]{context, new Integer(indexPage), code});
            DebugLogAspect debugLogAspect = DebugLogAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new RedeemCodeWithCodeStarter(new Object[]{context, new Integer(indexPage), code, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = startWithCodeAnnotation;
            if (annotation == null) {
                annotation = RedeemCodeActivity.class.getDeclaredMethod("start", Context.class, int.class, String.class).getAnnotation(DebugLog.class);
                startWithCodeAnnotation = annotation;
            }
            debugLogAspect.aroundJoinPoint(proceedingJoinPoint, (DebugLog) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.redeem_code_activity;
    }

    @Override
    public void initView() {
        this.backIcon = (ImageView) findViewById(R.id.iv_toolbar_currency_back);
        this.titleText = (TextView) findViewById(R.id.tv_toolbar_currency_title);
        this.tabLayout = (TabLayout) findViewById(R.id.tl_redeem_code);
        this.scratchLayout = (LinearLayout) findViewById(R.id.ll_redeem_code_scratch);
        this.sportsLayout = (LinearLayout) findViewById(R.id.ll_redeem_code_sports);
        this.scratchInput = (ClearEditText) findViewById(R.id.et_redeem_code_scratch);
        // The scratch field shows its text through MaskTransformation. getText still returns the
        // typed code, and that is what checkScratch sends.
        this.scratchInput.setTransformationMethod(new MaskTransformation());
        this.scratchStatusLayout = (LinearLayout) findViewById(R.id.ll_redeem_code_status_scratch);
        this.scratchStatusText = (TextView) findViewById(R.id.tv_redeem_code_status_scratch);
        this.scratchWinText = (TextView) findViewById(R.id.tv_redeem_code_win_scratch);
        this.scratchNameText = (TextView) findViewById(R.id.tv_redeem_code_name_scratch);
        this.scratchTimeText = (TextView) findViewById(R.id.tv_redeem_code_time_scratch);
        this.scratchCheckButton = (Button) findViewById(R.id.btn_redeem_code_check_scratch);
        this.scratchRedeemButton = (Button) findViewById(R.id.btn_redeem_code_redeem_scratch);
        this.scratchSettledButton = (Button) findViewById(R.id.btn_redeem_code_settled_scratch);
        this.scratchReturnButton = (Button) findViewById(R.id.btn_redeem_code_return_scratch);
        this.scratchReturnText = (TextView) findViewById(R.id.tv_redeem_code_return_scratch);
        this.sportsInput = (ClearEditText) findViewById(R.id.et_redeem_code_sports);
        this.sportsStatusLayout = (LinearLayout) findViewById(R.id.ll_redeem_code_status_sports);
        this.sportsStatusText = (TextView) findViewById(R.id.tv_redeem_code_status_sports);
        this.sportsNameText = (TextView) findViewById(R.id.tv_redeem_code_name_sports);
        this.sportsIdText = (TextView) findViewById(R.id.tv_redeem_code_id_sports);
        this.sportsTimeText = (TextView) findViewById(R.id.tv_redeem_code_time_sports);
        this.sportsResultText = (TextView) findViewById(R.id.tv_redeem_code_result_sports);
        this.sportsTotalReturnLayout = (LinearLayout) findViewById(R.id.ll_redeem_code_total_return_sports);
        this.sportsTotalStakeText = (TextView) findViewById(R.id.tv_redeem_code_total_stake_sports);
        this.sportsOddsText = (TextView) findViewById(R.id.tv_redeem_code_odds_sports);
        this.sportsReturnNumberText = (TextView) findViewById(R.id.tv_redeem_code_return_number_sports);
        this.sportsTotalReturnText = (TextView) findViewById(R.id.tv_redeem_code_total_return_sports);
        this.sportsStateText = (TextView) findViewById(R.id.tv_redeem_code_state_sports);
        this.sportsCheckButton = (Button) findViewById(R.id.btn_redeem_code_check_sports);
        this.sportsRedeemButton = (Button) findViewById(R.id.btn_redeem_code_redeem_sports);
        this.sportsSettledButton = (Button) findViewById(R.id.btn_redeem_code_settled_sports);
        this.sportsReturnButton = (Button) findViewById(R.id.btn_redeem_code_return_sports);
        this.sportsReturnText = (TextView) findViewById(R.id.tv_redeem_code_return_sports);
        // onClick tells these views apart by identity, and each one has its own branch there.
        setOnClickListener(this.backIcon, this.scratchCheckButton, this.scratchRedeemButton, this.scratchSettledButton, this.scratchReturnButton, this.scratchReturnText, this.sportsCheckButton, this.sportsRedeemButton, this.sportsSettledButton, this.sportsReturnButton, this.sportsReturnText);
    }

    @MethodMarker
    public final void checkScratch(String code, String type) throws NoSuchMethodException {
        // The join point and the CheckNetAspect instance are obtained, but the network test itself
        // is written out below in this method.
        Factory.makeJP(checkScratchJoinPoint, (Object) this, (Object) this, code, type);
        CheckNetAspect.aspectOf();
        Annotation annotation = checkScratchAnnotation;
        if (annotation == null) {
            annotation = RedeemCodeActivity.class.getDeclaredMethod("checkScratch", String.class, String.class).getAnnotation(MethodMarker.class);
            checkScratchAnnotation = annotation;
        }
        MethodMarker checkNet = (MethodMarker) annotation;
        // Skip the request when there is no connected network
        AppApplication application = AppHolder.getInstance().application;
        // If the application or the ConnectivityManager is unavailable, the test is skipped and
        // the request is sent anyway. Only a missing or unconnected active network stops it.
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return;
                }
            }
        }
        PostRequest request = new PostRequest(this);
        // type is the action sent with the code; onClick passes check or redeem.
        request.api(new RedeemCodeApi(code, type));
        request.request(new HttpCallback(this) {
            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // The keyboard is hidden once the call ends, whatever its outcome.
                RedeemCodeActivity.this.hideKeyboard(RedeemCodeActivity.this.scratchCheckButton);
            }

            @Override
            public void onSucceed(Object result) {
                ApiResult apiResult = JsonUtils.fromJson((String) result, ApiResult.class);
                // A reply that does not parse changes nothing. Any message in a parsed reply is
                // shown as a toast first, for every type.
                if (apiResult != null) {
                    if (!TextUtils.isEmpty(apiResult.getMessage())) {
                        ToastUtils.show(apiResult.getMessage());
                    }
                    // onClick passes only literals, so type is not null here.
                    if (type.equals("check")) {
                        PrizeDetail data = apiResult.getData();
                        // With no data, only the toast appears and the input stays editable.
                        if (data != null) {
                            RedeemCodeActivity.this.scratchInput.setEnabled(false);
                            // Code 100 shows the lost state with only the return button.
                            // Otherwise, is_return 0 shows the win and prize with the redeem
                            // button, and any other is_return branches on is_settled.
                            if (100 == apiResult.getCode()) {
                                RedeemCodeActivity.this.scratchStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_status_you_lost));
                                RedeemCodeActivity.this.scratchStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor8));
                                RedeemCodeActivity.this.scratchTimeText.setText(data.getTime());
                                RedeemCodeActivity.this.scratchCheckButton.setVisibility(8);
                                RedeemCodeActivity.this.scratchReturnButton.setVisibility(0);
                            } else if (data.getIs_return() == 0) {
                                RedeemCodeActivity.this.scratchCheckButton.setVisibility(8);
                                RedeemCodeActivity.this.scratchRedeemButton.setVisibility(0);
                                RedeemCodeActivity.this.scratchStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_status_you_won));
                                RedeemCodeActivity.this.scratchStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                                RedeemCodeActivity.this.scratchWinText.setText(data.getPrz_amount());
                                RedeemCodeActivity.this.scratchWinText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                                RedeemCodeActivity.this.scratchTimeText.setText(data.getTime());
                            } else {
                                RedeemCodeActivity.this.scratchCheckButton.setVisibility(8);
                                // An unsettled code gets the settle button, the return link and
                                // the redeem time. A settled one gets only the return button and
                                // the settled time.
                                if (data.getIs_settled() == 0) {
                                    RedeemCodeActivity.this.scratchSettledButton.setVisibility(0);
                                    RedeemCodeActivity.this.scratchReturnText.setVisibility(0);
                                    RedeemCodeActivity.this.scratchStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_redeemed));
                                    RedeemCodeActivity.this.scratchStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor5));
                                    RedeemCodeActivity.this.scratchTimeText.setText(data.getRedeem_time());
                                } else {
                                    RedeemCodeActivity.this.scratchReturnButton.setVisibility(0);
                                    RedeemCodeActivity.this.scratchStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_settled_tips));
                                    RedeemCodeActivity.this.scratchStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor5));
                                    RedeemCodeActivity.this.scratchTimeText.setText(data.getSettled_time());
                                }
                            }
                            // Every check branch reaches this point, so the status block, order id
                            // and name are set whatever the outcome.
                            RedeemCodeActivity.this.scratchStatusLayout.setVisibility(0);
                            // Kept for the settle request sent by settledScratch.
                            RedeemCodeActivity.this.orderId = data.getOrder_id();
                            RedeemCodeActivity.this.scratchNameText.setText(data.getName());
                            return;
                        }
                        return;
                    }
                    // For any type other than check, status 1 moves the form to the settle step,
                    // with the same buttons as a checked but unsettled code. Any other status
                    // leaves the redeem button and relies on the toast above.
                    if (1 == apiResult.getStatus()) {
                        RedeemCodeActivity.this.scratchRedeemButton.setVisibility(8);
                        RedeemCodeActivity.this.scratchSettledButton.setVisibility(0);
                        RedeemCodeActivity.this.scratchReturnText.setVisibility(0);
                        RedeemCodeActivity.this.scratchStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_redeemed_success));
                        RedeemCodeActivity.this.scratchStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                    }
                }
            }
        });
    }

    /**
     * Settles the scratch order identified by orderId. It is reached only by confirming the
     * scratch settle dialog. The network rule is the same as in checkScratch, and SettledCallback handles
     * the result.
     */
    @MethodMarker
    public final void settledScratch() throws NoSuchMethodException {
        Factory.makeJP(settledScratchJoinPoint, this, this);
        CheckNetAspect.aspectOf();
        Annotation annotation = settledScratchAnnotation;
        if (annotation == null) {
            annotation = RedeemCodeActivity.class.getDeclaredMethod("settledScratch").getAnnotation(MethodMarker.class);

            settledScratchAnnotation = annotation;
        }
        MethodMarker checkNet = (MethodMarker) annotation;
        AppApplication application = AppHolder.getInstance().application;
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return;
                }
            }
        }
        PostRequest request = new PostRequest(this);
        // Sends the order id stored by the last check with the settled action.
        request.api(new MyCardDetailsSoldOutApi(this.orderId, "settled"));
        // SettledCallback gets this activity twice: once as the owner whose views it updates, and
        // once as the HTTP listener.
        request.request(new SettledCallback(this, this));
    }

    /**
     * Sends a sports request. Types "check", "redeem" and "settled" have their own handling, and
     * any other type only fills the shared fields. The network rule is the same as in checkScratch.
     */
    @MethodMarker
    public final void checkSports(String code, String type) throws NoSuchMethodException {
        Factory.makeJP(checkSportsJoinPoint, (Object) this, (Object) this, code, type);
        CheckNetAspect.aspectOf();
        Annotation annotation = checkSportsAnnotation;
        if (annotation == null) {
            annotation = RedeemCodeActivity.class.getDeclaredMethod("checkSports", String.class, String.class).getAnnotation(MethodMarker.class);
            checkSportsAnnotation = annotation;
        }
        MethodMarker checkNet = (MethodMarker) annotation;
        AppApplication application = AppHolder.getInstance().application;
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return;
                }
            }
        }
        PostRequest request = new PostRequest(this);
        // code arrives here with the display spaces already removed.
        request.api(new RedeemCodeSportsApi(code, type));
        request.request(new HttpCallback(this) {
            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                RedeemCodeActivity.this.hideKeyboard(RedeemCodeActivity.this.sportsCheckButton);
            }

            @Override
            @SuppressLint({"SetTextI18n"})
            public void onSucceed(Object result) {
                Button button;
                BetDetail bet = JsonUtils.fromJson((String) result, BetDetail.class);
                // These shared fields are filled for every type before the type-specific branch.
                // Amounts are formatted by ValueUtils, prefixed with the currency sign and
                // underlined.
                if (bet != null) {
                    RedeemCodeActivity.this.sportsStatusLayout.setVisibility(0);
                    RedeemCodeActivity.this.sportsNameText.setText(bet.getBet_mode());
                    RedeemCodeActivity.this.sportsIdText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_ticket_id) + bet.getId());
                    RedeemCodeActivity.this.sportsTimeText.setText(bet.getTime());
                    RedeemCodeActivity.this.sportsTotalReturnLayout.setVisibility(0);
                    RedeemCodeActivity.this.sportsTotalStakeText.setText(Html.fromHtml("₦ <u>" + ValueUtils.formatCurrency(bet.getAmount()) + "</u>"));
                    RedeemCodeActivity.this.sportsOddsText.setText(bet.getOdds());
                    RedeemCodeActivity.this.sportsReturnNumberText.setText(Html.fromHtml("₦ <u>" + ValueUtils.formatCurrency(bet.getEst_prz()) + "</u>"));
                    // A check locks the input, then picks a state by testing win_state, is_redeem
                    // and is_settled in that order.
                    if ("check".equals(type)) {
                        RedeemCodeActivity.this.sportsInput.setEnabled(false);
                        // win_state 2 and win_state 0 each show their own status, clear the result
                        // and total-return texts and hide the total-return row. Both then fall
                        // through to the return button below.
                        if (2 == bet.getWin_state()) {
                            RedeemCodeActivity.this.sportsStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_wait));
                            RedeemCodeActivity.this.sportsStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor5));
                            RedeemCodeActivity.this.sportsResultText.setText("");
                            RedeemCodeActivity.this.sportsTotalReturnLayout.setVisibility(8);
                            RedeemCodeActivity.this.sportsTotalReturnText.setText("");
                            RedeemCodeActivity.this.sportsStateText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_wait_2));
                            RedeemCodeActivity.this.sportsStateText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor5));
                        } else if (bet.getWin_state() == 0) {
                            RedeemCodeActivity.this.sportsStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_you_lost));
                            RedeemCodeActivity.this.sportsStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor8));
                            RedeemCodeActivity.this.sportsResultText.setText("");
                            RedeemCodeActivity.this.sportsTotalReturnLayout.setVisibility(8);
                            RedeemCodeActivity.this.sportsTotalReturnText.setText("");
                            RedeemCodeActivity.this.sportsStateText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_lost));
                            RedeemCodeActivity.this.sportsStateText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor8));
                        } else if (bet.getIs_redeem() == 0) {
                            RedeemCodeActivity.this.sportsStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_you_won));
                            RedeemCodeActivity.this.sportsStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                            RedeemCodeActivity.this.sportsResultText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_won));
                            RedeemCodeActivity.this.sportsResultText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                            RedeemCodeActivity.this.sportsTotalReturnText.setText(Html.fromHtml("₦ <u>" + ValueUtils.formatCurrency(bet.getPrz_amount()) + "</u>"));
                            RedeemCodeActivity.this.sportsStateText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_not_redeemed));
                            RedeemCodeActivity.this.sportsStateText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                            RedeemCodeActivity.this.sportsCheckButton.setVisibility(8);
                            RedeemCodeActivity.this.sportsRedeemButton.setVisibility(0);
                            return;
                        } else if (bet.getIs_settled() == 0) {
                            RedeemCodeActivity.this.sportsStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_redeemed));
                            RedeemCodeActivity.this.sportsStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor5));
                            RedeemCodeActivity.this.sportsResultText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_won));
                            RedeemCodeActivity.this.sportsResultText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                            RedeemCodeActivity.this.sportsTotalReturnText.setText(Html.fromHtml("₦ <u>" + ValueUtils.formatCurrency(bet.getPrz_amount()) + "</u>"));
                            RedeemCodeActivity.this.sportsStateText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_redeem));
                            RedeemCodeActivity.this.sportsStateText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor5));
                            RedeemCodeActivity.this.sportsCheckButton.setVisibility(8);
                            RedeemCodeActivity.this.sportsSettledButton.setVisibility(0);
                            RedeemCodeActivity.this.sportsReturnText.setVisibility(0);
                            return;
                        } else {
                            RedeemCodeActivity.this.sportsStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_settled));
                            RedeemCodeActivity.this.sportsStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor5));
                            RedeemCodeActivity.this.sportsResultText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_won));
                            RedeemCodeActivity.this.sportsResultText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                            RedeemCodeActivity.this.sportsTotalReturnText.setText(Html.fromHtml("₦ <u>" + ValueUtils.formatCurrency(bet.getPrz_amount()) + "</u>"));
                            RedeemCodeActivity.this.sportsStateText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_settle));
                            RedeemCodeActivity.this.sportsStateText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.common_text_hint_color));
                        }
                        // Reached by the two non-win states and by the settled win: the check
                        // button is replaced by the return button.
                        RedeemCodeActivity.this.sportsCheckButton.setVisibility(8);
                        RedeemCodeActivity.this.sportsReturnButton.setVisibility(0);
                        return;
                    } else if ("redeem".equals(type)) {
                        RedeemCodeActivity.this.sportsStatusText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_redeemed_success));
                        RedeemCodeActivity.this.sportsStatusText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                        RedeemCodeActivity.this.sportsResultText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_won));
                        RedeemCodeActivity.this.sportsResultText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor2));
                        RedeemCodeActivity.this.sportsTotalReturnText.setText(Html.fromHtml("₦ <u>" + ValueUtils.formatCurrency(bet.getPrz_amount()) + "</u>"));
                        RedeemCodeActivity.this.sportsStateText.setText(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_status_redeem));
                        RedeemCodeActivity.this.sportsStateText.setTextColor(RedeemCodeActivity.this.getResources().getColor(R.color.textColor5));
                        button = RedeemCodeActivity.this.sportsRedeemButton;
                    } else if ("settled".equals(type)) {
                        ToastUtils.show(RedeemCodeActivity.this.getString(R.string.redeem_code_sports_settle_tips));
                        // A settled reply resets the sports form through the return link's click
                        // branch.
                        RedeemCodeActivity.this.sportsReturnText.callOnClick();
                        return;
                    } else {
                        // Any other type stops once the shared fields are filled.
                        return;
                    }
                    button.setVisibility(8);
                    RedeemCodeActivity.this.sportsSettledButton.setVisibility(0);
                    RedeemCodeActivity.this.sportsReturnText.setVisibility(0);
                }
            }
        });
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
        try {
            // The join point is cast only to read its signature and arguments. The click body runs
            // directly below, not through proceed.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                // Reflection runs only on the first click; later clicks reuse the cached
                // annotation.
                annotation = RedeemCodeActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(DelayMillis.class);
                onClickAnnotation = annotation;
            }
            DelayMillis delayMillis = (DelayMillis) annotation;
            // Builds a "Class.method(args)" tag to detect repeated clicks on the same target
            CodeSignature signature = (CodeSignature) proceedingJoinPoint.getSignature();
            StringBuilder builder = new StringBuilder();
            builder.append(signature.getDeclaringType().getName());
            builder.append(".");
            builder.append(signature.getName());
            builder.append("(");
            Object[] args = proceedingJoinPoint.getArgs();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (i != 0) {
                    builder.append(", ");
                }
                // The only argument is the clicked view. Its toString becomes part of the tag, so
                // clicks on different views do not throttle each other.
                builder.append(arg);
            }
            builder.append(")");
            String tag = builder.toString();
            long currentTimeMillis = System.currentTimeMillis();
            // A click is dropped only when it repeats the last tag within delayMillis.value()
            // milliseconds. With a value of 500, a second tap on the same button 300 ms later is
            // logged and ignored, while one 600 ms later goes through.
            if (currentTimeMillis - SingleClickAspect.getLastTime(aspectOf) < delayMillis.value() && tag.equals(SingleClickAspect.getLastTag(aspectOf))) {
                Timber.tag("SingleClick");
                Timber.i("%s 毫秒内发生快速点击：%s", new Object[]{delayMillis.value(), tag});
                return;
            }
            // Time and tag are recorded only for accepted clicks, so the window is measured from
            // the last click that went through.
            SingleClickAspect.setLastTime(aspectOf, currentTimeMillis);
            SingleClickAspect.setLastTag(aspectOf, tag);
            if (view == this.backIcon) {
                finish();
            } else if (view == this.scratchCheckButton) {
                // Scratch actions need at least four characters, counted as typed.
                if (this.scratchInput.getText() == null || this.scratchInput.getText().toString().length() < 4) {
                    ToastUtils.show(getString(R.string.redeem_code_edit_hint_scratch));
                } else {
                    checkScratch(this.scratchInput.getText().toString(), "check");
                }
            } else if (view == this.scratchRedeemButton) {
                if (this.scratchInput.getText() == null || this.scratchInput.getText().toString().length() < 4) {
                    ToastUtils.show(getString(R.string.redeem_code_edit_hint_scratch));
                } else {
                    checkScratch(this.scratchInput.getText().toString(), "redeem");
                }
            } else if (view == this.scratchSettledButton) {
                // Scratch settlement needs confirmation in a dialog before settledScratch runs.
                NoTitleDialog noTitleDialog = new NoTitleDialog(this);
                noTitleDialog.titleView2.setText(getString(R.string.dialog_redeem_code_settled_body));
                // Cancel does nothing. Confirm runs settledScratch, which settles by the stored
                // orderId rather than by the text in the field.
                noTitleDialog.callback = new NoTitleCallback() {
                    @Override
                    public void onCancel(DialogHandle dialog) {
                    }

                    @Override
                    public void onConfirm(DialogHandle dialog) throws NoSuchMethodException {
                        RedeemCodeActivity.this.settledScratch();
                    }
                };
                noTitleDialog.show();
            } else if (view == this.scratchReturnButton) {
                // The return button clears and unlocks the input and hides itself and the status
                // block, which brings back the check button.
                this.scratchInput.setText("");
                this.scratchInput.setEnabled(true);
                this.scratchReturnButton.setVisibility(8);
                this.scratchCheckButton.setVisibility(0);
                this.scratchStatusLayout.setVisibility(8);
            } else if (view == this.scratchReturnText) {
                // The return link also clears the prize text and hides the redeem button, the
                // settle button and itself.
                this.scratchInput.setText("");
                this.scratchInput.setEnabled(true);
                this.scratchWinText.setText("");
                this.scratchCheckButton.setVisibility(0);
                this.scratchStatusLayout.setVisibility(8);
                this.scratchRedeemButton.setVisibility(8);
                this.scratchSettledButton.setVisibility(8);
                this.scratchReturnText.setVisibility(8);
            } else if (view == this.sportsCheckButton) {
                // Sports actions need at least 24 characters once the display spaces are removed,
                // and that spaceless text is what gets sent.
                if (this.sportsInput.getText() == null || this.sportsInput.getText().toString().replace(" ", "").length() < 24) {
                    ToastUtils.show(getString(R.string.redeem_code_edit_hint_sports));
                } else {
                    checkSports(this.sportsInput.getText().toString().replace(" ", ""), "check");
                }
            } else if (view == this.sportsRedeemButton) {
                if (this.sportsInput.getText() == null || this.sportsInput.getText().toString().replace(" ", "").length() < 24) {
                    ToastUtils.show(getString(R.string.redeem_code_edit_hint_sports));
                } else {
                    checkSports(this.sportsInput.getText().toString().replace(" ", ""), "redeem");
                }
            } else if (view == this.sportsSettledButton) {
                if (this.sportsInput.getText() == null || this.sportsInput.getText().toString().replace(" ", "").length() < 24) {
                    ToastUtils.show(getString(R.string.redeem_code_edit_hint_sports));
                } else {
                    // Settling a sports ticket goes through a confirm dialog whose callback,
                    // RedeemCodeSettleTask, receives this activity and the spaceless code.
                    NoTitleDialog noTitleDialog2 = new NoTitleDialog(this);
                    noTitleDialog2.titleView2.setText(getString(R.string.dialog_sports_settled_body));
                    noTitleDialog2.confirmView.setText(getString(R.string.dialog_common_confirm));
                    noTitleDialog2.setCancelText(getString(R.string.dialog_common_cancel));
                    noTitleDialog2.callback = new RedeemCodeSettleTask(this, this.sportsInput.getText().toString().replace(" ", ""));
                    noTitleDialog2.show();
                }
            } else if (view == this.sportsReturnButton) {
                // Same reset as the scratch return button, applied to the sports views.
                this.sportsInput.setText("");
                this.sportsInput.setEnabled(true);
                this.sportsReturnButton.setVisibility(8);
                this.sportsCheckButton.setVisibility(0);
                this.sportsStatusLayout.setVisibility(8);
            } else if (view == this.sportsReturnText) {
                // Unlike the return button, the link also hides the redeem button, the settle
                // button and itself.
                this.sportsInput.setText("");
                this.sportsInput.setEnabled(true);
                this.sportsCheckButton.setVisibility(0);
                this.sportsStatusLayout.setVisibility(8);
                this.sportsRedeemButton.setVisibility(8);
                this.sportsSettledButton.setVisibility(8);
                this.sportsReturnText.setVisibility(8);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void showKeyboard(View view) {
        // The keyboard helpers delegate to KeyboardUtils with this activity; the request callbacks
        // call hideKeyboard from onEnd.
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

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable, checked or not, propagate unchanged. The
        // RuntimeException return type lets callers write throw rethrow(th), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
