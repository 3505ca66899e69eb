/*
 * Shows recharge card records fetched by POST a page at a time, with pull-to-refresh and load-more
 * both going through loadRecords. Refresh resets page to 1, which makes the success handler
 * replace the list and read the page count, while load-more sends page unchanged and the handler
 * appends. The records list is shared with the adapter and changed in place before the adapter is
 * notified. After each request, page and totalPage decide whether load-more stays enabled.
 */
package agent.ui.redeem.sports;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agent.adapters.RechargeRecordAdapter;
import app.base.BaseFragment;
import app.json.JsonUtils;
import app.lottery.model.RedeemPage;
import app.lottery.model.RedeemRecord;
import app.ui.status.StatusHost;
import app.ui.status.StatusLayoutHelper;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.RechargeCardRecordApi;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;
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

public final class RechargeCardRecordFragment extends BaseFragment<RechargeCardsActivity>
        implements StatusHost, OnRefreshListener, OnLoadMoreListener {
    public static final int FIRST_PAGE;
    public RechargeRecordAdapter adapter;
    /**
     * Created once and handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    public final List<RedeemRecord> records;
    /**
     * Next page to request, starting at 1; raised by one only after a response that leaves the
     * list non-empty.
     */
    public int page;
    /**
     * Page count from the last page-1 response; while it is 0, load-more stays off because page 1
     * <= 0 is false.
     */
    public int totalPage;
    public StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;


    public RechargeCardRecordFragment() {
        this.records = new ArrayList<>();
        this.page = 1;
        this.totalPage = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recharge_cards_card_fragment;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.sl_recharge_cards_card);

        refreshLayout = findViewById(R.id.srl_recharge_cards_card);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The success and end handlers use refreshLayout and recyclerView, so these lookups are
        // needed before any response arrives.
        recyclerView = findViewById(R.id.rv_recharge_cards_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        loadRecords();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showStatusLayout(int whichStatus, int textId, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this, whichStatus, textId, listener);
    }

    @Override
    public void dismissStatus() {
        StatusLayoutHelper.clearStatus(this);
    }

    public void showEmpty() {
        StatusLayoutHelper.showEmptyState(this);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.hideStatus(this);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        StatusLayoutHelper.showErrorState(this, listener);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to 1 makes the next success clear the list and re-read totalPage instead of
        // appending.
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadRecords();
    }

    public final void loadRecords() {
        PostRequest request = new PostRequest(this);
        request.api(new RechargeCardRecordApi("", "", page));
        request.request(new RechargeCardRecordCallback(this) {
                    @Override
                    public void onSucceed(Object result) {
                        final String response = (String) result;
                        Timber.d(response, new Object[0]);
                        RedeemPage redeemPage = JsonUtils.fromJson(response,
                                RedeemPage.class);
                        if (redeemPage != null) {
                            // Only page-1 responses replace the list and set totalPage; later
                            // pages just append, so totalPage stays as first reported.
                            if (1 == page) {
                                records.clear();
                                List<RedeemRecord> firstRecords = redeemPage.getRecords();
                                if (firstRecords != null) {
                                    records.addAll(firstRecords);
                                }
                                totalPage = redeemPage.getTotal_page();
                            } else {
                                List<RedeemRecord> newRecords = redeemPage.getRecords();
                                // A null or empty later page adds nothing, yet page still advances
                                // below because the list is non-empty: with totalPage 3, an empty
                                // page 2 moves page to 3 and load-more stays on.
                                if (newRecords != null && newRecords.size() > 0) {
                                    records.addAll(newRecords);
                                }
                            }

                            if (records.size() == 0) {
                                // The adapter shares records, so it is told the rows are gone.
                                if (null != adapter) {
                                    adapter.notifyDataSetChanged();
                                }
                                // The empty view is shown and page is not advanced, so the next
                                // request asks for the same page.
                                showEmpty();
                                return;
                            }

                            showContent();

                            if (null == adapter) {
                                // The first non-empty response creates the adapter over the shared
                                // list and sets the row click handling.
                                adapter = new RechargeRecordAdapter(attachActivity, records);
                                adapter.setOnItemClickListener(new RechargeItemClickListener(this));
                                recyclerView.setAdapter(adapter);
                            } else {
                                // Same list object as before; the assignment keeps the adapter
                                // pointed at it and the notify redraws every row.
                                adapter.items = records;
                                adapter.notifyDataSetChanged();
                            }

                            // Example: after page 3 of 3 loads, page becomes 4, so onEnd turns
                            // load-more off since 4 <= 3 is false.
                            page += 1;
                            return;
                        }

                        // Reached when the body does not parse into a page; the list, page and
                        // totalPage are left as they were.
                        showEmpty();
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Only an indicator that is running is finished, whichever gesture started
                        // this request.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        refreshLayout.setEnableLoadMore(page <= totalPage);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The error state is shown with a click listener built from this callback.
                        setRetryListener(new ReloadClickListener(this));
                    }
                });

    }


    static {
        FIRST_PAGE = 0b0;
    }

}
