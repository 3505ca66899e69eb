/*
 * Shows the list of games on sale, lets the user check games and set multiples, and sends the
 * checked ones as an order. initData calls loadScratchList, whose callback reads the discount
 * config, keeps on-sale games with listed ids, sorts them and caches them in MMKV. It then refills
 * games, the list StoreAdapter renders. The adapter's cartItems map, keyed by lottery id, holds
 * each game's order state. toBuy turns checked entries into LotteryOrderItems for OnlineStoreApi,
 * and BuyCallback resets them on success. Pull-to-refresh and the error-state retry both rerun
 * loadScratchList.
 */
package agent.ui.redeem.sports;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agent.adapters.StoreAdapter;
import app.annotation.MethodMarker;
import app.annotation.DelayMillis;
import app.base.BaseFragment;
import app.dialog.NoTitleCallback;
import app.dialog.NoTitleDialog;
import app.helper.HomeDialogHelper.OnStoreListener;
import app.json.JsonUtils;
import app.lottery.model.DiscountConfig;
import app.lottery.model.GameList;
import app.lottery.model.LotteryGame;
import app.lottery.model.LotteryOrder;
import app.lottery.model.LotteryOrderItem;
import app.lottery.model.MoneyDiscount;
import app.ui.status.StatusHost;
import app.ui.status.StatusLayoutHelper;
import app.util.OrderNumComparator;
import app.util.ValueUtils;

import lib.base.DialogHandle;
import com.hjq.toast.ToastUtils;

import com.google.gson.Gson;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.OnlineStoreApi;
import com.zaldaria.android.agent.http.request.ScratchListApi;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.LoginActivity;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public final class StoreFragment extends BaseFragment<HomeActivity> implements StatusHost, OnRefreshListener, OnStoreListener {

    /** 游戏列表 */
    public final List<LotteryGame> games = new ArrayList<>();
    /**
     * Built on the first load that yields games and reused after that, with its state rebuilt on
     * each later load. Until then it is null, which toBuy checks.
     */
    public StoreAdapter gameAdapter;
    /**
     * Base multiple from the config; if no config has ever arrived, it becomes 100. It seeds each
     * new cart order, and times minMoney it gives the lower bound of the first commission tier.
     */
    public int multiple;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public StatusLayout statusLayout;
    public CheckBox selectAllBox;
    public Button selectAllButton;
    public TextView commissionText;
    public TextView totalText;
    public TextView totalCurrencyText;
    public Button buyButton;
    public RelativeLayout bottomLayout;
    public View bottomSpacerView;
    public TextView titleText;
    public LinearLayout commissionTipsLayout;
    /**
     * Stays 1 until a config supplies min_money, which is parsed as an integer.
     */
    public int minMoney = 1;
    /**
     * Commission tiers from the config, replaced on each load and emptied when there is no config;
     * with none, the tips dialog is not shown.
     */
    public final List<MoneyDiscount> discounts = new ArrayList<>();
    /**
     * Sent as the discount of every order item built in toBuy.
     */
    public double discountRate;
    /**
     * Set to true just before this class changes selectAllBox, both from the button and on
     * refresh.
     */
    public boolean selectAllChecked;

    @Override
    public int getLayoutId() {
        return R.layout.store_fragment;
    }

    /**
     * Only the select-all button, the commission tips row and the buy button are routed to
     * onClick; the checkbox gets its own listener in initData.
     */
    @Override
    public void initView() {
        titleText = findViewById(R.id.tv_store_title);
        statusLayout = findViewById(R.id.sl_store);
        refreshLayout = findViewById(R.id.srl_store);
        // Pulling the list calls onRefresh on this fragment.
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off because one request returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.rv_store);
        recyclerView.setLayoutManager(new LinearLayoutManager(attachActivity));

        selectAllBox = findViewById(R.id.cb_store_all);
        selectAllButton = findViewById(R.id.btn_store_all);
        commissionTipsLayout = findViewById(R.id.ll_store_commission_tips);
        commissionText = findViewById(R.id.tv_store_commission);
        totalText = findViewById(R.id.tv_store_total);
        totalCurrencyText = findViewById(R.id.tv_store_total_currency);
        buyButton = findViewById(R.id.btn_store_buy);
        bottomLayout = findViewById(R.id.rl_store_bottom);
        bottomSpacerView = findViewById(R.id.view_store_bottom);

        setOnClickListener(selectAllButton, commissionTipsLayout, buyButton);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // The home dialog runnable is posted with a 500 ms delay, after the rest of the data
        // setup.
        postDelayed(new HomeDialogRunnable(this), 500);
        titleText.setText(getString(R.string.store_title));
        // The currency symbol beside the total is fixed in code, not taken from resources.
        totalCurrencyText.setText("\u20a6");
        // Checkbox changes go to SelectAllCheckListener, which is given this fragment.
        selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
        // The total starts at 0.00 before any game is loaded or checked.
        totalText.setText("0.00");
        // The first load happens here; later ones come from refresh or retry.
        loadScratchList();
    }

    /**
     * 加载刮刮乐游戏列表
     */
    public final void loadScratchList() {
        ((PostRequest) new PostRequest(this)
                .api(new ScratchListApi())
        )
                .request(new StoreCallback(this) {

                    // Stops the pull-to-refresh spinner when the request ends; loads not started
                    // by a pull find it idle and skip this.
                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(String json) {
                        Timber.d(json, new Object[0]);
                        GameList gameList = JsonUtils.fromJson(json, GameList.class);
                        // An unparseable reply returns early, keeping the previous list, cart and
                        // status view.
                        if (gameList == null) {
                            return;
                        }
                        // With a config, multiple and minMoney are overwritten and the tier list
                        // is replaced. min_money must be an integer string such as "1", or
                        // parseInt throws.
                        if (gameList.getConfig() != null) {
                            DiscountConfig config = gameList.getConfig();
                            multiple = config.getMultiple();
                            minMoney = Integer.parseInt(config.getMin_money());
                            discounts.clear();
                            if (config.getDiscount() != null) {
                                // A config without a discount list leaves the tiers empty.
                                discounts.addAll(config.getDiscount());
                            }
                        } else {
                            // Without a config the tiers are dropped, but multiple keeps its last
                            // value and falls back to 100 only if it was never set.
                            discounts.clear();
                            if (multiple == 0) {
                                multiple = 100;
                            }
                        }
                        // games is cleared first, and joyGames is the same list, so the later
                        // addAll fills games itself.
                        games.clear();
                        List<LotteryGame> joyGames = games;
                        // Either source list may be null; each is read only if present.
                        List<LotteryGame> joyGamesTemp = gameList.getHappy_games();
                        List<LotteryGame> scratchGames = gameList.getGames();
                        // Collects survivors from both lists, happy games first, before one sort
                        // puts them in display order.
                        List<LotteryGame> tmpJoyList = new ArrayList<>();
                        // keep only games on sale whose lottery id is supported
                        if (joyGamesTemp != null) {
                            // A game is kept only when is_sale is 1 and its id is in the case
                            // list; other ids fall out of the switch and are dropped.
                            for (int j = 0; j < joyGamesTemp.size(); j++) {
                                if (1 == joyGamesTemp.get(j).getIs_sale()) {
                                    switch (joyGamesTemp.get(j).getLottery_id()) {
                                        case 40001:
                                        case 40002:
                                        case 40003:
                                        case 40004:
                                        case 40005:
                                        case 40006:
                                        case 40007:
                                        case 40008:
                                        case 40009:
                                        case 40010:

                                        case 40021:
                                        case 40022:
                                        case 40023:
                                        case 40024:

                                        case 40030:
                                        case 40031:
                                        case 40032:
                                        case 40033:

                                        case 40038:
                                        case 40039:
                                        case 40040:
                                        case 40041:
                                            tmpJoyList.add(joyGamesTemp.get(j));
                                            break;
                                    }
                                }
                            }
                        }
                        if (scratchGames != null) {
                            // The second list goes through the same id set and is appended after
                            // the first.
                            for (int j = 0; j < scratchGames.size(); j++) {
                                if (1 == scratchGames.get(j).getIs_sale()) {
                                    switch (scratchGames.get(j).getLottery_id()) {
                                        case 40001:
                                        case 40002:
                                        case 40003:
                                        case 40004:
                                        case 40005:
                                        case 40006:
                                        case 40007:
                                        case 40008:
                                        case 40009:
                                        case 40010:

                                        case 40021:
                                        case 40022:
                                        case 40023:
                                        case 40024:

                                        case 40030:
                                        case 40031:
                                        case 40032:
                                        case 40033:

                                        case 40038:
                                        case 40039:
                                        case 40040:
                                        case 40041:
                                            tmpJoyList.add(scratchGames.get(j));
                                            break;
                                    }
                                }
                            }
                        }
                        // An empty result skips sorting and caching, so the values cached by an
                        // earlier load stay in MMKV.
                        if (tmpJoyList.size() > 0) {
                            // Sorting before both caching and display means the cached list and
                            // the screen share OrderNumComparator's order.
                            Collections.sort(tmpJoyList, OrderNumComparator.INSTANCE);
                            MMKV mmkv = MMKV.defaultMMKV();
                            Gson gson = new Gson();
                            // The whole sorted list is stored as Gson JSON under scratchList,
                            // replacing any earlier copy.
                            String jsonString = gson.toJson(tmpJoyList);
                            // If defaultMMKV returns null, nothing is cached, but the games are
                            // still shown.
                            if (mmkv != null) {
                                // cache the list and each game's price and name
                                mmkv.encode("scratchList", jsonString);
                                // Each id gets its own price and name keys, suffixed with the id
                                // minus 40000. For example, id 40007 writes scratchPriceID7 and
                                // scratchNameID7, and id 40023 writes scratchPriceID23 and
                                // scratchNameID23.
                                for (int i = 0; i < tmpJoyList.size(); i++) {
                                    switch (tmpJoyList.get(i).getLottery_id()) {
                                        case 40001:
                                            LotteryGame game40001 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID1", game40001.getPrice());
                                            LotteryGame gamedddd40001 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID1", gamedddd40001.getName());
                                            break;
                                        case 40002:
                                            LotteryGame game40002 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID2", game40002.getPrice());
                                            LotteryGame gamedddd40002 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID2", gamedddd40002.getName());
                                            break;
                                        case 40003:
                                            LotteryGame game40003 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID3", game40003.getPrice());
                                            LotteryGame gamedddd40003 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID3", gamedddd40003.getName());
                                            break;
                                        case 40004:
                                            LotteryGame game40004 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID4", game40004.getPrice());
                                            LotteryGame gamedddd40004 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID4", gamedddd40004.getName());
                                            break;
                                        case 40005:
                                            LotteryGame game40005 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID5", game40005.getPrice());
                                            LotteryGame gamedddd40005 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID5", gamedddd40005.getName());
                                            break;
                                        case 40006:
                                            LotteryGame game40006 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID6", game40006.getPrice());
                                            LotteryGame gamedddd40006 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID6", gamedddd40006.getName());
                                            break;
                                        case 40007:
                                            LotteryGame game40007 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID7", game40007.getPrice());
                                            LotteryGame gamedddd40007 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID7", gamedddd40007.getName());
                                            break;
                                        case 40008:
                                            LotteryGame game40008 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID8", game40008.getPrice());
                                            LotteryGame gamedddd40008 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID8", gamedddd40008.getName());
                                            break;
                                        case 40009:
                                            LotteryGame game40009 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID9", game40009.getPrice());
                                            LotteryGame gamedddd40009 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID9", gamedddd40009.getName());
                                            break;
                                        case 40010:
                                            LotteryGame game40010 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID10", game40010.getPrice());
                                            LotteryGame gamedddd40010 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID10", gamedddd40010.getName());
                                            break;

                                        case 40021:
                                            LotteryGame game40021 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID21", game40021.getPrice());
                                            LotteryGame gamedddd40021 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID21", gamedddd40021.getName());
                                            break;
                                        case 40022:
                                            LotteryGame game40022 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID22", game40022.getPrice());
                                            LotteryGame gamedddd40022 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID22", gamedddd40022.getName());
                                            break;
                                        case 40023:
                                            LotteryGame game40023 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID23", game40023.getPrice());
                                            LotteryGame gamedddd40023 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID23", gamedddd40023.getName());
                                            break;
                                        case 40024:
                                            LotteryGame game40024 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID24", game40024.getPrice());
                                            LotteryGame gamedddd40024 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID24", gamedddd40024.getName());
                                            break;

                                        case 40030:
                                            LotteryGame game40030 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID30", game40030.getPrice());
                                            LotteryGame gamedddd40030 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID30", gamedddd40030.getName());
                                            break;
                                        case 40031:
                                            LotteryGame game40031 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID31", game40031.getPrice());
                                            LotteryGame gamedddd40031 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID31", gamedddd40031.getName());
                                            break;
                                        case 40032:
                                            LotteryGame game40032 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID32", game40032.getPrice());
                                            LotteryGame gamedddd40032 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID32", gamedddd40032.getName());
                                            break;
                                        case 40033:
                                            LotteryGame game40033 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID33", game40033.getPrice());
                                            LotteryGame gamedddd40033 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID33", gamedddd40033.getName());
                                            break;

                                        case 40038:
                                            LotteryGame game40038 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID38", game40038.getPrice());
                                            LotteryGame gamedddd40038 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID38", gamedddd40038.getName());
                                            break;
                                        case 40039:
                                            LotteryGame game40039 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID39", game40039.getPrice());
                                            LotteryGame gamedddd40039 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID39", gamedddd40039.getName());
                                            break;
                                        case 40040:
                                            LotteryGame game40040 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID40", game40040.getPrice());
                                            LotteryGame gamedddd40040 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID40", gamedddd40040.getName());
                                            break;
                                        case 40041:
                                            LotteryGame game40041 = tmpJoyList.get(i);
                                            mmkv.encode("scratchPriceID41", game40041.getPrice());
                                            LotteryGame gamedddd40041 = tmpJoyList.get(i);
                                            mmkv.encode("scratchNameID41", gamedddd40041.getName());
                                            break;
                                    }
                                }
                            }
                        }
                        // The filtered, sorted games become the shared list the adapter reads.
                        joyGames.addAll(tmpJoyList);
                        // When nothing passes the filters, showLoading puts up the empty state.
                        if (games.size() == 0) {
                            // The adapter shares games, so it is told the rows are gone.
                            if (gameAdapter != null) {
                                gameAdapter.notifyDataSetChanged();
                            }
                            showLoading();
                        } else {
                            // The first non-empty load builds the adapter over the shared games
                            // list with the current multiple, a row click handler and
                            // TotalsUpdater as its totals listener.
                            if (gameAdapter == null) {
                                gameAdapter = new StoreAdapter(attachActivity, games, multiple);
                                // Row clicks go to the shared CheckToggleListener instance.
                                gameAdapter.setOnItemClickListener(CheckToggleListener.INSTANCE);
                                gameAdapter.listener = new TotalsUpdater(this);
                                recyclerView.setAdapter(gameAdapter);
                                // The commission line starts at 0% before anything is checked.
                                commissionText.setText(String.format(getString(R.string.store_commission), "0%"));
                            } else {
                                // Later loads reuse the adapter but rebuild all of its per-game
                                // state for the new list, so picks and multiples from before the
                                // reload are lost.
                                List<LotteryGame> newItems = games;
                                int newMultiple = multiple;
                                // The adapter is pointed at the same games list and at the current
                                // multiple from the config.
                                gameAdapter.games = newItems;
                                gameAdapter.multiple = newMultiple;
                                // multiples is reallocated rather than resized, so it lines up
                                // with the new positions; for example, 5 games give five entries,
                                // all 1.
                                gameAdapter.multiples = new int[newItems.size()];
                                Arrays.fill(gameAdapter.multiples, 1);
                                // A fresh unchecked order is made for every game: price from the
                                // game, base multiple from the config, edit multiple 1 and no
                                // discount. Games sharing an id share one entry, and the later
                                // game wins.
                                gameAdapter.cartItems = new HashMap<>();
                                for (int i = 0; i < newItems.size(); i++) {
                                    gameAdapter.cartItems.put(newItems.get(i).getLottery_id(),
                                            new LotteryOrder(newItems.get(i).getLottery_id(), newItems.get(i).getPrice(),
                                                    gameAdapter.multiple, 1, "", false));
                                }
                                // Totals are recomputed from the fresh map so the figures match
                                // the cleared cart.
                                if (gameAdapter.listener != null) {
                                    HashMap<Integer, LotteryOrder> orderMap = gameAdapter.cartItems;
                                    gameAdapter.listener.updateTotals(orderMap);
                                }
                                gameAdapter.notifyDataSetChanged();
                            }
                            // Hides the status overlay so the list shows.
                            showContent();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // After a failure the error state is shown, and its retry reruns the whole
                        // load.
                        setRetryListener(v -> loadScratchList());
                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    @DelayMillis
    public void onClick(View view) {
        // Toggles the checkbox, which fires the listener set in initData.
        if (view == selectAllButton) {
            selectAllChecked = true;
            selectAllBox.setChecked(!selectAllBox.isChecked());
        } else if (view == commissionTipsLayout) {
            // Builds one block of text per tier and shows it in a dialog; with no tiers the tap
            // does nothing.
            if (discounts.size() > 0) {
                StringBuilder stringBuffer = new StringBuilder();
                for (int i = 0; i < discounts.size(); i++) {
                    // Each block gives a commission of (1 - discount) * 100 percent, then the
                    // amount range it covers. The first tier starts at minMoney * multiple, and
                    // later tiers start at the previous tier's money. With minMoney 1, multiple
                    // 100 and tiers (0.98, 5000) and (0.95, 20000), block one shows about 2% for
                    // 100-4999 and block two about 5% for 5000+.
                    stringBuffer.append(
                            String.format(getString(R.string.store_commission), ValueUtils.formatCurrency((1 - discounts.get(i).getDiscount()) * 100))
                    ).append("% = ").append("\u20a6").append(i == 0 ? ValueUtils.formatWholeNumber(minMoney * multiple) : ValueUtils.formatWholeNumber(discounts.get(i - 1).getMoney()));
                    // The last tier is open-ended and gets a plus sign. The others end at their
                    // own money minus 1 and are followed by a blank line.
                    if (i == discounts.size() - 1) {
                        stringBuffer.append("+");
                    } else {
                        stringBuffer.append("-").append(ValueUtils.formatWholeNumber(discounts.get(i).getMoney() - 1)).append("\n");
                        stringBuffer.append("\n");
                    }
                }
                // Both dialog callbacks are empty, so the dialog only displays the tiers.
                NoTitleDialog dialog = new NoTitleDialog(attachActivity);
                // The built text goes in the dialog's second title view, with a confirm label from
                // resources.
                dialog.titleView2.setText(stringBuffer.toString());
                dialog.confirmView.setText(getString(R.string.dialog_common_confirm));
                dialog.callback = new NoTitleCallback() {

                    @Override
                    public void onConfirm(DialogHandle dialog) {

                    }

                    @Override
                    public void onCancel(DialogHandle dialog) {

                    }
                };
                dialog.show();
            }
        } else if (view == buyButton) {
            toBuy();
        }
    }

    /**
     * Status views are handled by StatusLayoutHelper, with this fragment as host.
     */
    @Override
    public void showStatusLayout(int emptyImgRes, int emptyTextRes, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this, emptyImgRes, emptyTextRes, listener);
    }

    @Override
    public void dismissStatus() {
        StatusLayoutHelper.clearStatus(this);
    }

    /**
     * Only the spacer below the list is zeroed; the bottom bar itself is not touched.
     */
    @Override
    public void hideBottomBar() {
        ViewGroup.LayoutParams spaceParam = bottomSpacerView.getLayoutParams();
        spaceParam.height = 0;
        bottomSpacerView.setLayoutParams(spaceParam);
    }

    @Override
    public void updateContentHeight(int newHeight) {
        // The spacer gets whatever height is left after the navigation bar and the store's bottom
        // bar, e.g. 1600 - 160 - 200 = 1240. A missing navigation view counts as 0.
        ViewGroup.LayoutParams spaceParam = bottomSpacerView.getLayoutParams();
        // attachActivity is cast to HomeActivity to reach its bottomNavigation view.
        FrameLayout navigation = ((HomeActivity) this.attachActivity).bottomNavigation;
        spaceParam.height = newHeight - (navigation != null ? navigation.getHeight() : 0) - bottomLayout.getHeight();
        bottomSpacerView.setLayoutParams(spaceParam);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Shows the error state with the given click listener as its retry action.
        StatusLayoutHelper.showErrorState(this, listener);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showEmptyState(this);
    }

    @Override
    public void showContent() {
        // Clears whatever empty or error state is over the list.
        StatusLayoutHelper.hideStatus(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Select-all is cleared before reloading, with the flag set just before the change, as on
        // the button path.
        selectAllChecked = true;
        selectAllBox.setChecked(false);
        // A successful non-empty reload rebuilds the adapter's cart, so any picks are dropped
        // along with select-all.
        loadScratchList();
    }

    /**
     * Builds one order item per checked game with a non-zero edit multiple and posts them. Without
     * a device id the login screen opens instead and nothing is sent.
     */
    @MethodMarker
    public final void toBuy() {
        // An empty or null device id sends the user to LoginActivity and returns.
        if (TextUtils.isEmpty(AppApplication.deviceId)) {
            LoginActivity.start(attachActivity, 0, false);
            return;
        }
        // Stays empty if the adapter was never built, which leads to the empty-cart toast.
        ArrayList<LotteryOrderItem> list = new ArrayList<>();
        if (gameAdapter != null) {
            HashMap<Integer, LotteryOrder> tem = gameAdapter.cartItems;
            // Walking games rather than cartItems keeps the items in list order and skips cart
            // entries for games no longer listed.
            for (int i = 0; i < games.size(); i++) {
                // Games with no cart entry are skipped.
                LotteryOrder gameOrder = tem.get(games.get(i).getLottery_id());
                if (gameOrder != null) {
                    if (gameOrder.isCheck()) {
                        // A checked game whose edit multiple is 0 is left out.
                        if (gameOrder.getMultipleEdit() != 0) {
                            // Quantity is base multiple times edit multiple, e.g. 100 * 3 = 300.
                            // The price string is parsed as a double, so a non-numeric price
                            // throws here.
                            list.add(new LotteryOrderItem(gameOrder.getLottery_id(), gameOrder.getMultiple() * gameOrder.getMultipleEdit(),
                                    Double.parseDouble(gameOrder.getPrice()), discountRate));
                        }
                    }
                }

            }
        }
        // Nothing eligible gives a toast and no request.
        if (list.size() == 0) {
            ToastUtils.show(getString(R.string.store_buy_empty_tips));
        } else {
            ((PostRequest) new PostRequest(this)
                    .api(new OnlineStoreApi(list))
            )
                    .request(new BuyCallback(this, this));
        }
    }
}
