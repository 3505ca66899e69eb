/*
 * Shows a paged list of fee records, either withdrawals or deposits, chosen by a boolean extra set
 * by start. initData relies on initView having already found the views, sets the title and asks
 * for page 1. Pull-to-refresh resets the page counters and asks for page 1 again, and load-more
 * advances pageIndex until totalPages is reached. Each response is parsed into a FeeRecordPage:
 * page 1 replaces logs, later pages append to it, and bindRecordList hands the list to the
 * adapter. The status layout switches between the content, empty and error states through
 * StatusLayoutHelper.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.base.util.KeyboardUtils;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import app.ui.status.StatusHost;
import app.ui.status.StatusLayoutHelper;
import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.json.JsonUtils;
import com.zaldaria.android.agent.http.request.DepositRecordListApi;
import com.zaldaria.android.agent.http.request.WithdrawRecordListApi;
import app.lottery.model.FeeRecord;
import app.lottery.model.FeeRecordPage;
import app.agent.adapters.DepositWithdrawAdapter;
import app.agent.actions.DepositListItemClick;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.Call;
import org.aspectj.lang.JoinPoint;
import timber.log.Timber;

/**
 * Acts as its own StatusHost and as the refresh and load-more listener of refreshLayout, so all
 * paging state lives in the fields below.
 */
public class DepositOrWithdrawListActivity extends BaseActivity implements StatusHost, OnRefreshListener, OnLoadMoreListener {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart joinPoint, startJoinPoint;

    public ImageView backIcon;
    public TextView titleText;
    public StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * True picks WithdrawRecordListApi and the withdraw title, false the deposit ones; set once in
     * initData from the launch extra.
     */
    public boolean isWithdraw;
    public DepositWithdrawAdapter adapter;
    /**
     * pageIndex is 1-based and names the page last asked for. totalPages is only set when page 1
     * succeeds and is 0 before that, so load-more stops at once (1 >= 0) until a first page has
     * arrived.
     */
    public int pageIndex = 1, totalPages;
    /**
     * Holds the rows shown: page 1 replaces it with the parsed list, and later pages append to it
     * in place, so later setItems calls pass the same list object with more rows.
     */
    public List<FeeRecord> logs;


    @DebugLog
    public static void start(Context context,boolean isWithdraw){
        Intent intent = new Intent(context,DepositOrWithdrawListActivity.class);
        intent.putExtra("depositOrWithdraw",isWithdraw);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.deposit_or_withdraw_list_activity;
    }

    @Override
    public void initData() {
        isWithdraw = getBoolean("depositOrWithdraw");
        titleText.setText(isWithdraw? getString(R.string.deposit_or_withdraw_title_withdraw):getString(R.string.deposit_or_withdraw_title_deposit));
        // pageIndex still holds its starting value of 1 here, so this asks for the first page.
        requestRecordList();
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        if (v == backIcon){
            finish();
        }
    }

    @Override
    public void initView() {
        backIcon = findViewById(R.id.iv_toolbar_currency_back);
        titleText = findViewById(R.id.tv_toolbar_currency_title);
        statusLayout = findViewById(R.id.sl_deposit_or_withdraw_list);
        refreshLayout = findViewById(R.id.srl_deposit_or_withdraw_list);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = findViewById(R.id.rv_deposit_or_withdraw_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        setOnClickListener(backIcon);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both counters go back to their start, so the next success is treated as a first page and
        // replaces logs instead of appending to it.
        pageIndex = 1;
        totalPages = 0;
        requestRecordList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Past the last page nothing more is asked for.
        if (pageIndex >= totalPages) {
            this.refreshLayout.setEnableLoadMore(false);
            // No request is sent, so onEnd will not run; this call ends the load-more gesture that
            // triggered the method.
            this.refreshLayout.finishLoadMore();
            return;
        }
        // With totalPages 3, load-more after page 1 asks for page 2, then page 3, and the next
        // call stops at the check above.
        pageIndex++;
        requestRecordList();
    }

    /**
     * The two branches differ only in the api object. Each callback reads pageIndex when the
     * answer arrives, not when the request was sent.
     */
    public final void requestRecordList(){
        if (isWithdraw){
            PostRequest request = new PostRequest(this);
            request.api(new WithdrawRecordListApi(pageIndex));
            request.request(new ListCallback(this) {
                @Override
                public void onSucceed(String result) {
                    Timber.d(result);
                    // If fromJson returns null, nothing changes here, but onEnd still stops the
                    // refresh and load-more spinners.
                    FeeRecordPage feeRecordPage = JsonUtils.fromJson(result,FeeRecordPage.class);
                    if (feeRecordPage != null){
                        if (1 == pageIndex){
                            // Only page 1 updates totalPages; later pages keep the count read from
                            // the first one.
                            totalPages = feeRecordPage.getTotal_pages();
                            logs = feeRecordPage.getLogs();
                            if (logs != null && logs.size() > 0){
                                DepositOrWithdrawListActivity.this.bindRecordList();
                            }else {
                                // An empty or missing first page shows the empty state through
                                // showLoading, and logs may be left null.
                                DepositOrWithdrawListActivity.this.showLoading();
                            }
                        }else {
                            List<FeeRecord> newLogs = feeRecordPage.getLogs();
                            if (newLogs != null && newLogs.size() > 0){
                                // A first page without a list leaves logs null. An empty later
                                // page leaves the list as it was.
                                if (logs == null) {
                                    logs = newLogs;
                                } else {
                                    logs.addAll(newLogs);
                                }
                                DepositOrWithdrawListActivity.this.bindRecordList();
                            }
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // A retry action is only set when the first page fails. A failed later page
                    // keeps the rows already shown and is asked for again by the next load-more.
                    if (1 == pageIndex){
                        DepositOrWithdrawListActivity.this.setRetryListener(view -> requestRecordList());
                    } else {
                        // For example, a failed page 3 puts pageIndex back to 2.
                        pageIndex--;
                    }
                }

                @Override
                public void onEnd(Call call) {
                    super.onEnd(call);
                    // Runs after both success and failure, and finishes both the refresh and the
                    // load-more so that whichever gesture started the request stops.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        }else {
            // Same flow as the withdraw branch, with DepositRecordListApi in place of
            // WithdrawRecordListApi.
            PostRequest request = new PostRequest(this);
            request.api(new DepositRecordListApi(pageIndex));
            request.request(new ListCallback(this) {
                @Override
                public void onSucceed(String result) {
                    Timber.d(result);
                    FeeRecordPage feeRecordPage = JsonUtils.fromJson(result,FeeRecordPage.class);
                    if (feeRecordPage != null){
                        if (1 == pageIndex){
                            totalPages = feeRecordPage.getTotal_pages();
                            logs = feeRecordPage.getLogs();
                            if (logs != null && logs.size() > 0){
                                DepositOrWithdrawListActivity.this.bindRecordList();
                            }else {
                                DepositOrWithdrawListActivity.this.showLoading();
                            }
                        }else {
                            List<FeeRecord> newLogs = feeRecordPage.getLogs();
                            if (newLogs != null && newLogs.size() > 0){
                                if (logs == null) {
                                    logs = newLogs;
                                } else {
                                    logs.addAll(newLogs);
                                }
                                DepositOrWithdrawListActivity.this.bindRecordList();
                            }
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    if (1 == pageIndex){
                        DepositOrWithdrawListActivity.this.setRetryListener(view -> requestRecordList());
                    } else {
                        pageIndex--;
                    }
                }

                @Override
                public void onEnd(Call call) {
                    super.onEnd(call);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        }
    }

    /**
     * The adapter and its click handler are made only on the first bind, which also attaches the
     * adapter to the RecyclerView; later binds pass logs to it again.
     */
    public void bindRecordList(){
        DepositOrWithdrawListActivity.this.showContent();
        if (adapter == null){
            adapter = new DepositWithdrawAdapter(this,isWithdraw);
            adapter.setItems(logs);
            adapter.setOnItemClickListener(new DepositListItemClick(this));
            recyclerView.setAdapter(adapter);
            return;
        }
        adapter.setItems(logs);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    @Override
    public void showStatusLayout(int age, int source, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this,age,source,listener);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this,view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this,view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this,view);
    }

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}

    @Override
    public void showLoading() {
        // Shows the empty state; requestRecordList calls this when the first page holds no
        // records.
        StatusLayoutHelper.showEmptyState(this);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Shows the error state with the given listener as its retry action.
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
     * The callback of the request for the deposit or withdrawal records; the listeners it makes reach the activity
     * through it.
     */
    public static class ListCallback extends HttpCallback<String> {
        public final DepositOrWithdrawListActivity activity;

        public ListCallback(DepositOrWithdrawListActivity activity) {
            super(activity);
            this.activity = activity;
        }
    }
}
