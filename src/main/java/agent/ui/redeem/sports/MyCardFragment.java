/*
 * Shows the user's ticket orders as a paged list with pull-to-refresh and load-more. loadCards
 * fetches page pageIndex: page 1 replaces cardList and records totalPages, and later pages append.
 * Each parsed reply advances pageIndex, which onEnd compares with totalPages to decide whether
 * load-more stays enabled. Empty results and failures are shown through the status layout, and on
 * resume the list reloads from page 1 when the stored phone number has changed since the last
 * load.
 */
package agent.ui.redeem.sports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agent.adapters.MyCardListAdapter;
import app.base.BaseFragment;
import app.json.JsonUtils;
import app.lottery.model.TicketOrder;
import app.lottery.model.TicketOrderPage;
import app.ui.ListDividerDecoration;
import app.ui.status.StatusHost;
import app.ui.status.StatusLayoutHelper;
import app.util.SessionStore;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.MyCardListApi;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import timber.log.Timber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MyCardFragment extends BaseFragment<HomeActivity> implements StatusHost, OnRefreshListener, OnLoadMoreListener {

    public TextView titleText;
    public StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public MyCardListAdapter cardListAdapter;

    /**
     * totalPages starts at zero, so if the first page fails before setting it, onEnd finds
     * pageIndex 1 above 0 and disables load-more.
     */
    public static final int INITIAL_FLAG = 0;

    /**
     * Phone number the cards were loaded for; a different one triggers a reload on resume.
     */
    public String lastLoadedKey;

    /**
     * Accumulates all loaded pages; the adapter receives this same list object, and it is cleared
     * only when page 1 arrives again.
     */
    public final List<TicketOrder> cardList = new ArrayList<>();
    /**
     * The next page to request, counting from 1; it advances only after a reply that parses.
     */
    public int pageIndex = 1;
    public int totalPages = INITIAL_FLAG;

    @Override
    public int getLayoutId() {
        return R.layout.my_cards_fragment;
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.tv_my_cards_title);
        statusLayout = findViewById(R.id.sl_my_cards);
        refreshLayout = findViewById(R.id.srl_my_cards);
        recyclerView = findViewById(R.id.rv_my_cards);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(attachActivity));
        recyclerView.addItemDecoration(new ListDividerDecoration(
                attachActivity,
                0,
                2,
                getResources().getColor(R.color.common_line_horizontal_color)));
    }

    @Override
    public void initData() {
        titleText.setText(getString(R.string.my_cards_title));

        // Recording the phone before the first load lets onResume tell a changed phone from the
        // one loaded here.
        lastLoadedKey = SessionStore.getPhone();
        loadCards();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This reloads only when the stored phone differs from the one the list was loaded for.
        if (!lastLoadedKey.equals(SessionStore.getPhone())) {
            lastLoadedKey = SessionStore.getPhone();
            reloadIfStale();
        }
    }

    public final void loadCards() {
        PostRequest request = new PostRequest(this);
        request.api(new MyCardListApi(pageIndex));
        request.request(new MyCardsCallback(this) {
            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Whichever gesture started the request is closed here, for success and failure
                // alike.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // A parsed reply has already advanced pageIndex, so load-more stays on while pages
                // remain. With 3 total pages, finishing page 2 leaves pageIndex 3 and 3 <= 3 keeps
                // it on, while finishing page 3 leaves 4 and turns it off.
                refreshLayout.setEnableLoadMore(pageIndex <= totalPages);
            }

            @Override
            public void onSucceed(String result) {
                Timber.d(result, new Object[0]);

                TicketOrderPage ticketOrderPage = JsonUtils.fromJson(result, TicketOrderPage.class);
                if (ticketOrderPage != null) {
                    // Page 1 replaces the list and takes the page count; later pages only append
                    // and keep the count from page 1.
                    if (1 == pageIndex) {
                        cardList.clear();
                        if (ticketOrderPage.getRecords() != null) {
                            cardList.addAll(ticketOrderPage.getRecords());
                        }
                        totalPages = ticketOrderPage.getTotal_page();
                    } else {
                        List<TicketOrder> allFinancialRecordList = ticketOrderPage.getRecords();
                        if (allFinancialRecordList != null && allFinancialRecordList.size() > 0) {
                            cardList.addAll(allFinancialRecordList);
                        }
                    }

                    // No rows at all shows the empty state, which showLoading maps to, rather than
                    // a blank list.
                    if (cardList.size() == 0) {
                        showLoading();
                    } else {
                        showContent();
                        // The adapter is built once; afterwards the same list is handed back
                        // through items4 and fully redrawn.
                        if (cardListAdapter == null) {
                            cardListAdapter = new MyCardListAdapter(attachActivity, cardList);
                            cardListAdapter.setOnItemClickListener(new CardItemClickListener(this));
                            recyclerView.setAdapter(cardListAdapter);
                        } else {
                            cardListAdapter.items4 = cardList;
                            cardListAdapter.notifyDataSetChanged();
                        }
                    }

                    // A reply that parses advances the page even when it adds no rows, so
                    // load-more stops once pageIndex passes totalPages.
                    pageIndex++;
                } else {
                    // An unparseable reply shows the empty state and leaves pageIndex as it was.
                    showLoading();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // After the base failure handling, the status layout switches to its error state
                // with a retry listener built on this fragment.
                setRetryListener(new DelegatingClickListener(MyCardFragment.this));
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        loadCards();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resetting to page 1 makes the next reply replace the list instead of appending to it.
        pageIndex = 1;
        loadCards();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Despite the name, this shows the empty state, which loadCards uses for an empty or
     * unparseable reply.
     */
    @Override
    public void showLoading() {
        StatusLayoutHelper.showEmptyState(this);
    }

    @Override
    public void showStatusLayout(int iconId, int textId, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this, iconId, textId, listener);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        StatusLayoutHelper.showErrorState(this, listener);
    }

    @Override
    public void dismissStatus() {
        StatusLayoutHelper.clearStatus(this);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.hideStatus(this);
    }

    /**
     * Returns without reloading when the views are not bound yet or a refresh or load-more request
     * is already running, so this reload does not overlap one in flight on cardList and pageIndex.
     */
    public void reloadIfStale() {
        if (refreshLayout == null) {
            return;
        }

        if (refreshLayout.isLoading()) {
            return;
        }

        if (refreshLayout.isRefreshing()) {
            return;
        }

        pageIndex = 1;
        loadCards();
    }
}
