/*
 * Shows the card records tied to the id passed to start as a paged list that can be filtered,
 * shared as links or marked sold. initData reads that id, builds the filter option lists and
 * requests page 1. Each successful response replaces or extends cardRecords, rebuilds the name
 * filter from the response's category list on page 1, and advances pageNum; onRefresh restarts at
 * page 1 and onLoadMore fetches the next page. The filter keeps nameFilterItems and categoryIds
 * aligned by index, so a picked label maps to the category id sent to the server. The toolbar
 * toggle switches the adapter between share mode and sell mode, and the bottom button acts on the
 * selected tickets in the current mode.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agent.actions.MyCardDetailsClickListener;
import app.agent.actions.MyCardDetailsColumnSelector;
import app.agent.actions.MyCardDetailsItemClickListener;
import app.agent.actions.MyCardDetailsRowSelector;
import app.agent.actions.MyCardItemClick;
import app.agent.actions.MyCardSummaryUpdater;
import app.agent.adapters.CardDetailsAdapter;
import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.base.ConfigConstants;
import app.dialog.NoTitleCallback;
import app.dialog.NoTitleDialog;
import app.json.JsonUtils;
import app.lottery.model.StatusMessage;
import app.lottery.model.Ticket;
import app.lottery.model.TicketPage;
import app.popup.MyCardDetailsPopup;
import app.popup.ShareCallback;
import app.popup.SharePopup;
import app.ui.status.StatusHost;
import app.ui.status.StatusLayoutHelper;
import app.util.SessionStore;


import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.MyCardDetailsApi;
import com.zaldaria.android.agent.http.request.MyCardDetailsSoldOutApi;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import org.aspectj.lang.JoinPoint;
import timber.log.Timber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.hjq.toast.ToastUtils;
import lib.base.DialogHandle;
import lib.base.util.KeyboardUtils;

/**
 *    desc   : 我的卡记录
 */
public final class MyCardDetailsActivity extends BaseActivity implements StatusHost,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart joinPoint;

    /**
     * Every view field is assigned in initView. onClick tells taps apart by comparing the clicked
     * view with these fields, so any view it compares must also be passed to setOnClickListener
     * there.
     */
    public ImageView toolbarBackIcon;
    /**
     * toolbarEditText both toggles between share and sell mode and shows the current mode's label.
     * initData hides it unless the stored switch value is 1.
     */
    public TextView toolbarTitleText, toolbarEditText;
    /**
     * Tapping filterLayout shows or hides filterContent and flips filterArrowIcon between the up
     * and down arrows.
     */
    public RelativeLayout filterLayout;
    /**
     * Made visible the first time the filter is applied with filterLoadButton; nothing in this
     * class hides it again.
     */
    public ImageView filterCheckIcon;
    public ImageView filterArrowIcon;
    public LinearLayout filterContent;
    /**
     * nameFilterText and typeFilterText show the picked labels. Applying the filter reads these
     * texts back into indices with indexOf, so the displayed text is what links a pick to the
     * index that gets sent.
     */
    public TextView nameFilterText;
    public TextView typeFilterText;
    // 筛选条件 游戏名称
    public List<String> nameFilterItems;
    // 游戏分类id
    public List<Integer> categoryIds;
    // 筛选条件 卖出类型
    public List<String> typeFilterItems;
    // 名称选择的行索引数
    public int nameFilterIndex;
    // 销售状态选择的列索引数
    public int typeFilterIndex;
    /**
     * filterCloseButton only hides the panel. The labels shown in the two filter texts are left as
     * they are and are not applied.
     */
    public Button filterCloseButton;
    public Button filterLoadButton;
    /**
     * The list area where StatusLayoutHelper draws the empty and error states. Its root view also
     * anchors both filter popups.
     */
    public StatusLayout statusLayout;
    /**
     * Pull-to-refresh restarts at page 1. After every request, onEnd enables load-more only while
     * pageNum <= totalPages.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Hidden when the filter is applied with type index 2, the third type option, and shown for
     * any other index.
     */
    public RelativeLayout bottomLayout;
    /**
     * Its label names the current mode, share or sell, and includes the count when tickets are
     * selected. A tap acts on every selected ticket.
     */
    public Button shareButton;
    /**
     * Stays null until the first response that leaves records to show, then is reused for later
     * loads. onClick checks it for null before touching it.
     */
    public CardDetailsAdapter cardAdapter;
    /**
     * Set to the currency sign and 0.00 in initData; nothing else in this class writes them.
     */
    public TextView totalCurrencyText, totalAmountText;
    /**
     * All records loaded so far, in page order: page 1 replaces the list and later pages append to
     * it. After each load the adapter's items are refilled from it in the same order, and
     * confirmSoldOut relies on that when it updates rows by cardRecords index.
     */
    public final List<Ticket> cardRecords = new ArrayList<>();
    /**
     * Category ids as strings, taken from the page-1 response only. buildFilterOptions parses each
     * one with Integer.parseInt, so a non-numeric entry throws NumberFormatException.
     */
    public final List<String> lotteryNames = new ArrayList<>();
    /**
     * The id from the launching intent; it is sent with every list request.
     */
    public long sourceId;
    /**
     * Next page to request, starting at 1. It is incremented only after a response that leaves
     * records to show. After a failed or all-empty response, the next load asks for the same page
     * again.
     */
    public int pageNum = 1;
    // 总页数
    public int totalPages = 0;
    // 可分享的卡票
    public List<Ticket> shareCards;
    // 需要销售的卡票
    public List<Ticket> soldOutCards;

    /**
     * Puts id under the "id" extra, which initData reads back with getLong("id") as sourceId.
     */
    @DebugLog
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, MyCardDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The three filter lists are created before buildFilterOptions fills them. buildFilterOptions
     * has to run before setFilterSelection(0, 0) so that index 0 exists in both lists.
     * lotteryNames is still empty at this point, so the name list holds only the "all" entry with
     * id 0 and the first request covers every category; the real names arrive with page 1. Both
     * filter indices start at their default of 0.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        toolbarTitleText.setText(getString(R.string.my_card_details_title));
        toolbarEditText.setText(getString(R.string.my_card_details_edit));
        // The edit toggle is shown only when the stored switch value is exactly 1. It stays hidden
        // for any other value and when MMKV.defaultMMKV() returns null.
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null && 1 == mmkv.decodeInt("myCardDetailsEditSwitch")) {
            toolbarEditText.setVisibility(View.VISIBLE);
        } else {
            toolbarEditText.setVisibility(View.GONE);
        }

        totalCurrencyText.setText("\u20a6");
        totalAmountText.setText("0.00");
        // Must be set before loadCardList below, which sends it in the request.
        this.sourceId = getLong("id");
        // 初始化游戏名称选择
        nameFilterItems = new ArrayList<>();
        // 初始化游戏分类id
        categoryIds = new ArrayList<>();
        // 初始化销售状态下拉
        typeFilterItems = new ArrayList<>();
        buildFilterOptions();
        setFilterSelection(0, 0);
        // Requests page 1, because pageNum starts at 1.
        loadCardList();
    }


    /**
     * Must run before initData, which writes to the views found here. It registers this activity
     * as both the refresh and the load-more listener of refreshLayout.
     */
    @Override
    public void initView() {
        toolbarBackIcon = findViewById(R.id.iv_toolbar_text_back);
        toolbarTitleText = findViewById(R.id.tv_toolbar_text_title);
        toolbarEditText = findViewById(R.id.tv_toolbar_text_text);
        filterLayout = findViewById(R.id.rl_my_card_details_filter);
        filterCheckIcon = findViewById(R.id.iv_my_card_details_filter_check);
        filterArrowIcon = findViewById(R.id.iv_my_card_details_filter_arrows);
        filterContent = findViewById(R.id.ll_my_card_details_filter);
        nameFilterText = findViewById(R.id.tv_my_card_details_name);
        typeFilterText = findViewById(R.id.tv_my_card_details_unsold);
        filterCloseButton = findViewById(R.id.btn_my_card_details_filter_closed);
        filterLoadButton = findViewById(R.id.btn_my_card_details_filter_load);
        statusLayout = findViewById(R.id.sl_my_card_details);
        refreshLayout = findViewById(R.id.srl_my_card_details);
        // Both listeners lead to loadCardList; only onRefresh resets pageNum first.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = findViewById(R.id.rv_my_card_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bottomLayout = findViewById(R.id.rl_my_card_details_bottom);
        shareButton = findViewById(R.id.btn_my_card_details_share);
        totalCurrencyText = findViewById(R.id.tv_my_card_details_total_currency);
        totalAmountText = findViewById(R.id.tv_my_card_details_total);
        // 单击监听
        setOnClickListener(toolbarBackIcon, toolbarEditText, filterLayout, nameFilterText, typeFilterText, filterCloseButton, filterLoadButton, shareButton);
    }

    /**
     * The three keyboard hooks pass the view straight to KeyboardUtils together with this
     * activity.
     */
    @Override
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardUtils.toggleSoftInput(this, v);
    }

    /**
     * 绑定下拉选择列表数据
     */
    public final void buildFilterOptions() {
        // Runs from initData and after every page-1 response, so it empties the lists first.
        // Without the clears, each refresh would append a second copy of every option.
        nameFilterItems.clear();
        categoryIds.clear();
        typeFilterItems.clear();
        // 加入全部
        nameFilterItems.add(getString(R.string.my_card_details_all_name));
        // 加入默认全部id
        categoryIds.add(0);
        // 销售状态下拉
        typeFilterItems.add(getString(R.string.my_card_details_type_all));
        // The type options are always all, unsold and sold, at indices 0, 1 and 2. loadCardList
        // sends each index minus one, and onClick hides bottomLayout for index 2.
        typeFilterItems.add(getString(R.string.my_card_details_type_unsold));
        typeFilterItems.add(getString(R.string.my_card_details_type_sold));

        // Each recognised id adds exactly one label to nameFilterItems and one id to categoryIds,
        // so position n in the name popup maps to categoryIds.get(n). An id with no case adds
        // nothing to either list, which keeps them aligned. Duplicate ids give duplicate entries.
        if (lotteryNames.size() > 0) {
            // Reused by every case: each case assigns a fresh builder before appending, so nothing
            // carries over between iterations.
            StringBuilder item = null;
            for (int i = 0; i < lotteryNames.size(); i++) {
                int categoryId = Integer.parseInt(lotteryNames.get(i));
                switch (categoryId) {
                    // Every case follows one pattern, shaped as name(sign price). With no
                    // SessionStore name, the label is a fixed default name plus the
                    // ConfigConstants price exactly as append writes it. Otherwise a custom name
                    // is used, and the price comes from the MMKV key scratchPriceIDn when it is
                    // non-empty, falling back to the constant. In that branch, ".00" and then ".0"
                    // are stripped from whichever price is used, so a stored "200.00" or "200.0"
                    // both show as "200".
                    case 40001:
                        categoryIds.add(40001);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID1())) {
                            item = new StringBuilder("Lucky Love").append("(").append("\u20a6").append(ConfigConstants.constantHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID1()).append("(").append("\u20a6");
                            // When defaultMMKV() returns null, the stripped constant price from
                            // the next line is kept.
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.constantHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID1");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        // The closing parenthesis is appended here for whichever branch built the
                        // item.
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Unlike most cases, the custom branch here takes its name from the MMKV key
                    // scratchNameID2. It falls back to "Plenty of Fruit" when MMKV is null or that
                    // key is missing or empty.
                    case 40002:
                        categoryIds.add(40002);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID3())) {
                            item = new StringBuilder("Plenty of Fruit").append("(").append("\u20a6").append(ConfigConstants.constantTwoHundred);
                        } else {
                            item = new StringBuilder();
                            // The name and the price each fetch defaultMMKV() separately, so a
                            // null for either one only drops that part back to its default.
                            MMKV mmkv = MMKV.defaultMMKV();
                            String name = "Plenty of Fruit";
                            if (mmkv != null) {
                                String scratchName = mmkv.decodeString("scratchNameID2");
                                if (scratchName != null && !TextUtils.isEmpty(scratchName)) {
                                    name = scratchName;
                                }
                            }
                            item.append(name).append("(").append("\u20a6");
                            MMKV mmkv1 = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.constantTwoHundred).replace(".00", "").replace(".0", "");
                            if (mmkv1 != null) {
                                String scratchPrice = mmkv1.decodeString("scratchPriceID2");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Same pattern: SessionStore name ID3, price key scratchPriceID3, fallback
                    // constant constantFiveHundred.
                    case 40003:
                        categoryIds.add(40003);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID3())) {
                            item = new StringBuilder("Wheel of Bonus").append("(").append("\u20a6").append(ConfigConstants.constantFiveHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID3()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.constantFiveHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID3");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40004:
                        categoryIds.add(40004);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID4())) {
                            item = new StringBuilder("Diamonds Blue").append("(").append("\u20a6").append(ConfigConstants.constantThousand);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID4()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.constantThousand).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID4");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Same pattern: SessionStore name ID5, price key scratchPriceID5, fallback
                    // constant constantTwoThousand.
                    case 40005:
                        categoryIds.add(40005);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID5())) {
                            item = new StringBuilder("Diamonds Red EX").append("(").append("\u20a6").append(ConfigConstants.constantTwoThousand);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID5()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.constantTwoThousand).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID5");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Like 40002, the custom branch takes its name from the MMKV key
                    // scratchNameID6, falling back to "Fruit Slots". The price comes from
                    // scratchPriceID6 or constantThreeHundred.
                    case 40006:
                        categoryIds.add(40006);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID7())) {
                            item = new StringBuilder("Fruit Slots").append("(").append("\u20a6").append(ConfigConstants.constantThreeHundred);
                        } else {
                            item = new StringBuilder();
                            MMKV mmkv = MMKV.defaultMMKV();
                            String name = "Fruit Slots";
                            if (mmkv != null) {
                                String scratchName = mmkv.decodeString("scratchNameID6");
                                if (scratchName != null && !TextUtils.isEmpty(scratchName)) {
                                    name = scratchName;
                                }
                            }
                            item.append(name).append("(").append("\u20a6");
                            MMKV mmkv1 = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.constantThreeHundred).replace(".00", "").replace(".0", "");
                            if (mmkv1 != null) {
                                String scratchPrice = mmkv1.decodeString("scratchPriceID6");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Same pattern: SessionStore name ID7, price key scratchPriceID7, fallback
                    // constant constantSevenHundred.
                    case 40007:
                        categoryIds.add(40007);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID7())) {
                            item = new StringBuilder("Red Hot 7s").append("(").append("\u20a6").append(ConfigConstants.constantSevenHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID7()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.constantSevenHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID7");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // The cases from here on fall back to the ConfigConstants alias* prices
                    // instead of the constant* ones.
                    case 40008:
                        categoryIds.add(40008);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID8())) {
                            item = new StringBuilder("New Year Gift").append("(").append("\u20a6").append(ConfigConstants.aliasHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID8()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID8");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40009:
                        categoryIds.add(40009);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID9())) {
                            item = new StringBuilder("Merry Christmas").append("(").append("\u20a6").append(ConfigConstants.aliasTwoHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID9()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasTwoHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID9");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40010:
                        categoryIds.add(40010);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID10())) {
                            item = new StringBuilder("Christmas Gift").append("(").append("\u20a6").append(ConfigConstants.aliasThreeHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID10()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasThreeHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID10");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // 40021 and 40022 fall back to the same constant, aliasHalfHundred; each reads
                    // its own MMKV price key.
                    case 40021:
                        categoryIds.add(40021);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID21())) {
                            item = new StringBuilder("Lucky Shamrocks").append("(").append("\u20a6").append(ConfigConstants.aliasHalfHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID21()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasHalfHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID21");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40022:
                        categoryIds.add(40022);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID22())) {
                            item = new StringBuilder("Fortune Bay").append("(").append("\u20a6").append(ConfigConstants.aliasHalfHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID22()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasHalfHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID22");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Same pattern: SessionStore name ID23, price key scratchPriceID23, fallback
                    // constant aliasHundredCopy.
                    case 40023:
                        categoryIds.add(40023);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID23())) {
                            item = new StringBuilder("Cash Chance").append("(").append("\u20a6").append(ConfigConstants.aliasHundredCopy);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID23()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasHundredCopy).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID23");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40024:
                        categoryIds.add(40024);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID24())) {
                            item = new StringBuilder("Magic Million").append("(").append("\u20a6").append(ConfigConstants.aliasTwoHundredCopy);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID24()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasTwoHundredCopy).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID24");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Same pattern: SessionStore name ID30, price key scratchPriceID30, fallback
                    // constant aliasFiveHundred.
                    case 40030:
                        categoryIds.add(40030);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID30())) {
                            item = new StringBuilder("Football Night").append("(").append("\u20a6").append(ConfigConstants.aliasFiveHundred);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID30()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasFiveHundred).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID30");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40031:
                        categoryIds.add(40031);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID31())) {
                            item = new StringBuilder("Football Winner").append("(").append("\u20a6").append(ConfigConstants.aliasThousand);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID31()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasThousand).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID31");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40032:
                        categoryIds.add(40032);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID32())) {
                            item = new StringBuilder("Sports Slots").append("(").append("\u20a6").append(ConfigConstants.aliasThreeHundredCopy);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID32()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasThreeHundredCopy).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID32");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40033:
                        categoryIds.add(40033);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID33())) {
                            item = new StringBuilder("Lucky Football").append("(").append("\u20a6").append(ConfigConstants.aliasHalfHundredCopy);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID33()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasHalfHundredCopy).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID33");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Same pattern: SessionStore name ID38, price key scratchPriceID38, fallback
                    // constant aliasFiveHundredCopy.
                    case 40038:
                        categoryIds.add(40038);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID38())) {
                            item = new StringBuilder("Tokyo Sports").append("(").append("\u20a6").append(ConfigConstants.aliasFiveHundredCopy);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID38()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasFiveHundredCopy).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID38");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40039:
                        categoryIds.add(40039);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID39())) {
                            item = new StringBuilder("Tokyo Football").append("(").append("\u20a6").append(ConfigConstants.aliasHundredTwo);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID39()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasHundredTwo).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID39");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    case 40040:
                        categoryIds.add(40040);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID40())) {
                            item = new StringBuilder("Tokyo Basketball").append("(").append("\u20a6").append(ConfigConstants.aliasHalfCopy);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID40()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasHalfCopy).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID40");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                    // Last case. Ids above 40041, or ones that fall between cases such as 40011,
                    // match no case and are skipped.
                    case 40041:
                        categoryIds.add(40041);
                        if (TextUtils.isEmpty(SessionStore.getScratchNameID41())) {
                            item = new StringBuilder("Tokyo Boxing").append("(").append("\u20a6").append(ConfigConstants.aliasTwoHundredTwo);
                        } else {
                            item = new StringBuilder(SessionStore.getScratchNameID41()).append("(").append("\u20a6");
                            MMKV mmkv = MMKV.defaultMMKV();
                            String price = String.valueOf(ConfigConstants.aliasTwoHundredTwo).replace(".00", "").replace(".0", "");
                            if (mmkv != null) {
                                String scratchPrice = mmkv.decodeString("scratchPriceID41");
                                if (scratchPrice != null && !TextUtils.isEmpty(scratchPrice)) {
                                    scratchPrice = scratchPrice.replace(".00", "").replace(".0", "");
                                    price = scratchPrice;
                                }
                            }
                            item.append(price);
                        }
                        nameFilterItems.add(item.append(")").toString());
                        break;
                }
            }
        }
    }

    /**
     * 设置筛选索引
     * @param nameIndex 行索引数
     * @param typeIndex 列索引数
     */
    public final void setFilterSelection(int nameIndex, int typeIndex) {
        // Passing -1 for an argument leaves that label unchanged, so a caller can update one label
        // on its own. Any other value must be a valid index into its list, or get throws
        // IndexOutOfBoundsException.
        if (-1 != nameIndex) {
            nameFilterText.setText(nameFilterItems.get(nameIndex));
        }
        if (-1 != typeIndex) {
            typeFilterText.setText(typeFilterItems.get(typeIndex));
        }
    }

    /**
     * 加载卡列表数据
     */
    public final void loadCardList() {
        // 获取卡列表记录
        PostRequest postRequest = new PostRequest(this);
        // 获取请求的分类id
        int index = nameFilterIndex == -1 ? 0 : nameFilterIndex;
        // nameFilterIndex is -1 when the applied label was not found in nameFilterItems; that
        // falls back to index 0, the "all" entry, whose id is 0. The type index is sent minus one:
        // 0 (all) sends -1, 1 sends 0 and 2 sends 1.
        MyCardDetailsApi api = new MyCardDetailsApi(sourceId, categoryIds.get(index), typeFilterIndex - 1,pageNum);

        postRequest.api(api);
        // Host carries the activity. Inside these callbacks, this is the Host, and the listeners
        // built below receive it and reach the activity through Host.activity.
        postRequest.request(new Host(this) {
            @Override
            public void onSucceed(Object result) {
                // Logs the raw response body before parsing.
                Timber.d((String) result, new Object[0]);
                // 获取卡列表记录
                TicketPage ticketPage = JsonUtils.fromJson((String) result, TicketPage.class);
                // A null parse result takes the else branch at the end, which shows the empty
                // state and resets the adapter.
                if (ticketPage != null) {
                    // Page 1 is either the first load, a refresh or a newly applied filter, so it
                    // replaces the records and the category list instead of appending.
                    if (1 == pageNum) {
                        // 清除游戏分类容器
                        lotteryNames.clear();
                        // 清除卡票记录
                        cardRecords.clear();
                        // 加载卡票记录
                        cardRecords.addAll(ticketPage.getRecords());
                        // 加载游戏分类列表
                        lotteryNames.addAll(ticketPage.getLottery_list());
                        // totalPages is read only from page 1, and later pages do not change it.
                        totalPages = ticketPage.getTotal_page();
                        // 绑定下拉选择列表数据
                        buildFilterOptions();
                    } else {
                        // 上拉加载时
                        List<Ticket> records = ticketPage.getRecords();
                        // Later pages with no records add nothing, but the code below still shows
                        // the records already loaded and advances pageNum.
                        if (records != null && records.size() > 0) {
                            cardRecords.addAll(records);
                        }
                    }

                    // Checked after merging, so only an empty total reaches the empty state.
                    // Returning here skips pageNum++, so the next load asks for the same page.
                    if (0 == cardRecords.size()) {
                        // showLoading shows the empty state through
                        // StatusLayoutHelper.showEmptyState.
                        showLoading();
                        if (cardAdapter != null) {
                            cardAdapter.reset();
                        }
                        return;
                    }

                    // 显示内容
                    showContent();
                    // The adapter is built only once, with share mode on (the true argument).
                    // Later loads refill it instead of replacing it, which keeps the mode the user
                    // toggled.
                    if (cardAdapter == null) {
                        cardAdapter = new CardDetailsAdapter(MyCardDetailsActivity.this, cardRecords, true);
                        // 设置点击事件监听
                        cardAdapter.setOnItemClickListener(new MyCardItemClick(this));
                        cardAdapter.listener = new MyCardSummaryUpdater(this);
                        cardAdapter.setOnChildClickListener(R.id.iv_my_card_details_item_click, new MyCardDetailsItemClickListener(this));
                        recyclerView.setAdapter(cardAdapter);
                    } else {
                        // 刷新列表数据并清空已选卡票
                        cardAdapter.items.clear();
                        cardAdapter.items.addAll(cardRecords);
                        cardAdapter.selectedItems.clear();
                        if (cardAdapter.listener != null) {
                            cardAdapter.listener.updateSummary(cardAdapter.selectedItems);
                        }
                        // pageNum advances only on this path, after the records have been shown.
                        cardAdapter.notifyDataSetChanged();
                    }

                    // 下一页
                    pageNum++;
                } else {
                    // 数据为空时显示空布局页面, 绑定适配器为空的情况
                    showLoading();
                    if (cardAdapter != null) {
                        cardAdapter.reset();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Shows the error state with a retry listener built on the Host. pageNum is
                // unchanged, so a retry requests the same page.
                setRetryListener(new MyCardDetailsClickListener(this));
            }

            @Override
            public void onEnd(Call call) {
                // Stops whichever spinner, refresh or load-more, started this request.
                super.onEnd(call);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

                // For example, with totalPages 3, page 1 sets pageNum to 2 and load-more stays on;
                // after page 3 pageNum is 4 and it turns off. An empty first load leaves pageNum 1
                // with totalPages 0, so load-more is off.
                refreshLayout.setEnableLoadMore(pageNum <= totalPages);
            }
        });
    }

    /**
     * 分享选中的卡列表
     */
    public final void shareSelectedCards(int position) {
        // position -1 means all selected tickets; any other value is an adapter position, and only
        // that one ticket is shared. Each call builds a new list that replaces shareCards.
        shareCards = new ArrayList<>();
        if (-1 == position) {
            shareCards.addAll(cardAdapter.selectedItems);
        } else {
            shareCards.add(cardAdapter.items.get(position));
        }

        // With nothing to share, no popup is shown.
        if (shareCards.size() > 0) {
            StringBuilder shareCard = new StringBuilder();
            for (int i = 0; i < shareCards.size(); i++) {
                // Share URLs are joined by newlines with no trailing newline; two tickets give
                // "urlA\nurlB".
                shareCard.append(shareCards.get(i).getShare_url());
                if (i != shareCards.size() - 1) {
                    shareCard.append("\n");
                }
            }

            SharePopup builder = new SharePopup(this);
            // The callback gets the builder itself, holding the joined links, along with the
            // activity.
            builder.callback = new ShareLinks(this, shareCard);
            builder.show(getContentView());
        }
    }

    /**
     * The card list request's callback; the listeners it makes reach the activity through it.
     */
    public static class Host extends HttpCallback<Object> {
        /**
         * The activity the callbacks and the listeners made from them work on, fixed at
         * construction.
         */
        public final MyCardDetailsActivity activity;

        public Host(MyCardDetailsActivity activity) {
            // The activity is also passed to the HttpCallback base constructor.
            super(activity);
            this.activity = activity;
        }
    }

    /**
     * What the share popup shares (the links) and where from (the activity).
     */
    public static final class ShareLinks implements ShareCallback {
        public final MyCardDetailsActivity activity;
        /**
         * The StringBuilder that shareSelectedCards filled, passed by reference.
         */
        public final StringBuilder links;

        public ShareLinks(MyCardDetailsActivity activity, StringBuilder links) {
            this.activity = activity;
            this.links = links;
        }
    }

    /**
     * 销售选中的卡票列表
     */

    public final void confirmSoldOut(int position) {
        // Same position rule as shareSelectedCards. The list is kept in a field because the
        // confirm callback and the sale response read it later.
        soldOutCards = new ArrayList<>();
        if (-1 == position) {
            soldOutCards.addAll(cardAdapter.selectedItems);
        } else {
            soldOutCards.add(cardAdapter.items.get(position));
        }

        // 确认售出弹窗
        NoTitleDialog builder = new NoTitleDialog(this);
        // The body text is set before show; the dialog has no title.
        builder.titleView2.setText(getString(R.string.dialog_my_cards_details_sold_body));
        builder.callback = new NoTitleCallback() {

            @Override
            public void onConfirm(DialogHandle dialog) {
                // Confirming with an empty list closes nothing and sends nothing.
                if (soldOutCards.size() > 0) {
                    StringBuilder soldOutId = new StringBuilder();
                    for (int i = 0; i < soldOutCards.size(); i++) {
                        // Ticket ids are joined by commas with no trailing comma, for example
                        // "12,15,20".
                        soldOutId.append(soldOutCards.get(i).getId());
                        if (i != soldOutCards.size() - 1) {
                            soldOutId.append(",");
                        }
                    }

                    // 销售中的卡票
                    PostRequest soldOutPost = new PostRequest(MyCardDetailsActivity.this);
                    // Sends the joined ids together with the action string "saleout".
                    MyCardDetailsSoldOutApi soldOutApi = new MyCardDetailsSoldOutApi(soldOutId.toString(), "saleout");
                    soldOutPost.api(soldOutApi);
                    soldOutPost.request(new HttpCallback(MyCardDetailsActivity.this) {
                        @Override
                        public void onSucceed(Object result) {
                            Timber.d((String) result, new Object[0]);
                            StatusMessage soldOutResult = JsonUtils.fromJson((String) result, StatusMessage.class);
                            if (soldOutResult != null) {
                                // Only status 1 counts as success. Any other status shows the
                                // server's message, and a null parse result shows nothing.
                                if (1 == soldOutResult.getStatus()) {
                                    ToastUtils.show(getString(R.string.redeem_code_status_settled_tips));
                                    for (int i = 0; i < soldOutCards.size(); i++) {
                                        Ticket shareTicket = soldOutCards.get(i);
                                        // A ticket that is no longer in cardRecords, for example
                                        // after a reload during the request, gives -1 and is
                                        // skipped.
                                        int index = cardRecords.indexOf(shareTicket);
                                        if (-1 != index) {
                                            // Marks the ticket object as sold, then redraws its
                                            // row. The row is found by its cardRecords index,
                                            // because loadCardList keeps the adapter's items in
                                            // cardRecords order.
                                            shareTicket.setIs_sale(1);
                                            cardAdapter.updateItem(shareTicket, index);
                                        }
                                    }
                                } else {
                                    ToastUtils.show(soldOutResult.getMessage());
                                }
                            }

                        }
                    });
                }
            }

            // Cancelling leaves the selection and the records unchanged.
            @Override
            public void onCancel(DialogHandle dialog) {

            }
        };
        builder.show();
    }

    /**
     * Dispatches on the identity of the clicked view against the fields set in initView.
     */
    @DelayMillis
    @Override
    public void onClick(View view) {
        if (view == toolbarBackIcon) {
            finish();
        } else if (view == toolbarEditText) {
            // With no adapter yet, so no records shown, the toggle does nothing.
            if (cardAdapter != null) {
                cardAdapter.shareMode = !cardAdapter.shareMode;
                cardAdapter.notifyDataSetChanged();
                // In share mode the toolbar shows the edit label and the button the share label;
                // otherwise the toolbar shows the done label and the button the sold-out label.
                // With 3 tickets selected, the button text is the matching _size string formatted
                // with 3.
                if (cardAdapter.shareMode) {
                    toolbarEditText.setText(getString(R.string.my_card_details_edit));
                    if (0 != cardAdapter.selectedItems.size()) {
                        shareButton.setText(String.format(getString(R.string.my_card_details_share_size), cardAdapter.selectedItems.size()));
                    } else {
                        shareButton.setText(getString(R.string.my_card_details_share));
                    }
                } else {
                    toolbarEditText.setText(getString(R.string.my_card_details_done));
                    if (0 != cardAdapter.selectedItems.size()) {
                        shareButton.setText(String.format(getString(R.string.my_card_details_sold_out_size), cardAdapter.selectedItems.size()));
                    } else {
                        shareButton.setText(getString(R.string.my_card_details_sold_out));
                    }
                }
            }
        } else if (view == filterLayout) {
            // Any state other than VISIBLE counts as closed here, so the panel opens.
            if (filterContent.getVisibility() != View.VISIBLE) {
                filterContent.setVisibility(View.VISIBLE);
                // Resources.getDrawable is called with a null theme.
                filterArrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrows_top, null));
            } else {
                filterContent.setVisibility(View.GONE);
                filterArrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrows_bottom, null));
            }
        } else if (view == nameFilterText) {
            // 第一排列表筛选
            int defaultNum = nameFilterIndex >= nameFilterItems.size() ? 0 : nameFilterIndex;
            // The wheel starts at the last applied index, or at 0 when that index lies beyond a
            // name list rebuilt shorter.
            MyCardDetailsPopup popup = new MyCardDetailsPopup(this, nameFilterItems);
            // invalidate redraws the wheel at the preset position before the popup shows.
            popup.wheelView.setCurrentItem(defaultNum);
            popup.wheelView.invalidate();
            // The row selector receives this activity; the type popup below gets a column selector
            // the same way.
            popup.callback = new MyCardDetailsRowSelector(this);
            popup.show(statusLayout.getRootView());
        } else if (view == typeFilterText) {
            // 第二排列表筛选
            MyCardDetailsPopup popup = new MyCardDetailsPopup(this, typeFilterItems);
            // The type list always has three entries, so only the applied index is used, without a
            // range check.
            int defaultNum = typeFilterIndex;
            popup.wheelView.setCurrentItem(defaultNum);
            popup.wheelView.invalidate();
            popup.callback = new MyCardDetailsColumnSelector(this);
            popup.show(statusLayout.getRootView());
        } else if (view == filterCloseButton) {
            filterContent.setVisibility(View.GONE);
            filterArrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrows_bottom, null));
        } else if (view == filterLoadButton) {
            // 加载
            if (View.GONE == filterCheckIcon.getVisibility()) {
                // The check icon marks that a filter has been applied at least once.
                filterCheckIcon.setVisibility(View.VISIBLE);
            }
            // indexOf gives the first matching position, or -1 when the label is not in the
            // current list. loadCardList turns a name index of -1 into 0.
            nameFilterIndex = nameFilterItems.indexOf(nameFilterText.getText().toString());
            typeFilterIndex = typeFilterItems.indexOf(typeFilterText.getText().toString());
            // Hidden only for type index 2; any other index, including -1 from a failed lookup,
            // shows it.
            if (2 == typeFilterIndex) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            // A new filter must start from page 1, so the records are replaced instead of
            // appended.
            pageNum = 1;
            loadCardList();
            // Runs the filterLayout branch again, which hides filterContent when it is visible and
            // flips the arrow.
            filterLayout.callOnClick();
        } else if (view == shareButton) {
            // Needs an adapter and at least one selected ticket; otherwise an empty-selection
            // toast is shown.
            if (cardAdapter != null && cardAdapter.selectedItems.size() > 0) {
                // 分享还是销售
                if (cardAdapter.shareMode) {
                    // Both calls get -1, so they act on the whole selection.
                    shareSelectedCards(-1);
                } else {
                    confirmSoldOut(-1);
                }
            } else {
                ToastUtils.show(getString(R.string.store_buy_empty_tips));
            }
        }
    }

    /**
     * Title-bar callbacks left empty; the back and edit views handle their own clicks in onClick.
     */
    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    /**
     * Returns the view found in initView.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showStatusLayout(int drawableId, int messageId, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this, drawableId, messageId, listener);
    }

    /**
     * Shows the empty state, not a spinner; loadCardList calls this when no records are loaded.
     */
    @Override
    public void showLoading() {
        StatusLayoutHelper.showEmptyState(this);
    }

    /**
     * Shows the error state with the given listener; loadCardList passes a listener built on its
     * Host.
     */
    @Override
    public void setRetryListener(View.OnClickListener listener) {
        StatusLayoutHelper.showErrorState(this, listener);
    }

    /**
     * Hides the status view so the list shows; called before the adapter is filled.
     */
    @Override
    public void showContent() {
        StatusLayoutHelper.hideStatus(this);
    }

    /**
     * Clears the status view through StatusLayoutHelper.clearStatus.
     */
    @Override
    public void dismissStatus() {
        StatusLayoutHelper.clearStatus(this);
    }

    /**
     * The layout must contain every id that initView looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.my_card_details_activity;
    }

    /**
     * Same reset as applying the filter, but it keeps the applied filter indices.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadCardList();
    }

    /**
     * Requests pageNum as the last successful load left it. refreshLayout calls this only while
     * load-more is enabled, and onEnd enables it only when pageNum <= totalPages.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadCardList();
    }
}
