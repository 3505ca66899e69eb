/*
 * Shows a paged list of sports betting records that are fetched by a POST request carrying a
 * search keyword and a page number. It also offers pull-to-refresh, load-more and a search box.
 * initView binds the views and listeners, and initData sets the title and search listeners, then
 * requests page one. Refresh and search reset pageIndex to 1 before calling loadRecords, while
 * load-more reuses the pageIndex left by the last success. Each successful response replaces or
 * extends records and advances pageIndex, and onEnd then decides whether load-more stays enabled.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.json.JsonUtils;
import app.agent.actions.SportsRecordItemClick;
import app.agent.actions.SportsRecordRefreshClick;
import app.agent.actions.SportsRecordSearchEditorAction;
import app.agent.adapters.SportsRecordAdapter;
import app.annotation.DelayMillis;
import app.lottery.model.TradeStatus;
import app.lottery.model.TradeStatusPage;
import app.ui.status.StatusHost;
import app.ui.status.StatusLayoutHelper;

import lib.base.util.KeyboardUtils;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.zaldaria.android.agent.http.request.SportsBuyRecordApi;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import org.aspectj.lang.JoinPoint;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.hjq.toast.ToastUtils;

/**
 *    desc     : 体育投注记录
 */
public final class SportsRecordListActivity extends BaseActivity  implements StatusHost,
                                                                            OnRefreshListener,
                                                                            OnLoadMoreListener {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;
    public ImageView backButton;
    public TextView titleView;
    public ClearEditText searchEdit;
    public TextView queryView;
    public StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SportsRecordAdapter adapter;
    /**
     * Next page to request, starting at 1. It is advanced only after a response whose page parses
     * to non-null.
     */
    public int pageIndex = 1;
    /**
     * Read only from page one's response, so it stays 0 until then. If the first request fails,
     * onEnd compares 1 <= 0 and disables load-more.
     */
    public int totalPage;
    public String keyword = "";

    /**
     * Stays null until page one succeeds. Page one replaces the list, and later pages are appended
     * into it.
     */
    public List<TradeStatus> records;

    @Override
    public int getLayoutId() {
        return R.layout.sports_record_list_activity;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_toolbar_currency_back);
        titleView = findViewById(R.id.tv_toolbar_currency_title);
        searchEdit = findViewById(R.id.et_sports_record_list_find);
        queryView = findViewById(R.id.tv_sports_record_list_query);
        statusLayout = findViewById(R.id.sl_sports_record_list);
        refreshLayout = findViewById(R.id.srl_sports_record_list);
        // This activity answers both the refresh and the load-more gestures of the layout.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = findViewById(R.id.rv_sports_record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        setOnClickListener(backButton, queryView);
    }

    @Override
    public void initData() {
        titleView.setText(getString(R.string.sports_record_list_title));
        searchEdit.setOnEditorActionListener(new SportsRecordSearchEditorAction(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box only resets the keyword and sends no request, so the next
                // refresh or load-more uses the empty keyword.
                if (s.length() == 0){
                    keyword = "";
                }
            }
        });
        // The first request goes out with an empty keyword and page 1.
        loadRecords();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void hideKeyboard(View focus) {
        KeyboardUtils.hideKeyboard(this, focus);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests whatever pageIndex the last successful response left, so no page number is
        // computed here.
        loadRecords();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        pageIndex = 1;
        loadRecords();
    }

    // Repeated clicks within the annotation's interval are dropped by SingleClickAspect
    @Override
    @DelayMillis
    public void onClick(View view) {
        if (view == backButton){
            finish();
        } else if (view == queryView){
            search();
        }
    }

    @Override
    public void onRightClick(View titleBar) {

    }

    @Override
    public void onTitleClick(View titleBar) {

    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        StatusLayoutHelper.showErrorState(this, listener);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.hideStatus(this);
    }

    @Override
    public void showKeyboard(View focus) {
        KeyboardUtils.showKeyboard(this, focus);
    }

    @Override
    public void showLoading() {
        // Shows the empty state, which loadRecords uses when a response has no records.
        StatusLayoutHelper.showEmptyState(this);
    }

    @Override
    public void showStatusLayout(int state, int drawableId, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this, state, drawableId, listener);
    }

    @Override
    public void dismissStatus() {
        StatusLayoutHelper.clearStatus(this);
    }

    @Override
    public void toggleSoftInput(View focus) {
        KeyboardUtils.toggleSoftInput(this, focus);
    }

    public final void search(){
        String findText = "";
        // Empty input skips the check and sends an empty keyword.
        if (searchEdit.getText() != null && !TextUtils.isEmpty(searchEdit.getText().toString())){
            findText = searchEdit.getText().toString();
            // The whole text must contain "?key=" followed by anything up to the end. For example,
            // "abc?key=42" passes, while "42" shows a toast and no request is made.
            if (!Pattern.matches(".*\\?key=(.*?)$", findText)){
                ToastUtils.show(getString(R.string.sports_record_list_find_error));
                return;
            }

        }
        keyword = findText;
        // A new keyword starts from page 1 so its results replace the old list.
        pageIndex = 1;
        loadRecords();
    }

    public final void loadRecords(){
        PostRequest request = new PostRequest(this);
        request.api(new SportsBuyRecordApi(keyword, pageIndex));
        request.request(new ListCallback(this) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object data) {
                // The success data is cast to a String and parsed as JSON. A null page shows the
                // empty state and leaves pageIndex unchanged.
                TradeStatusPage page = JsonUtils.fromJson((String) data, TradeStatusPage.class);
                if (null != page) {
                    if (1 == pageIndex) {
                        totalPage = page.getTotal_page();
                        records = page.getRecords();
                    } else {
                        // An empty or null later page leaves the list as it is, but pageIndex
                        // still advances below.
                        List<TradeStatus> nextCollections = page.getRecords(); //第2，3，4页数据
                        if (nextCollections != null && nextCollections.size() > 0) {
                            records.addAll(nextCollections);
                        }
                    }

                    if (null != records && records.size() > 0) {
                        // The adapter is built once and reused across pages and searches.
                        if (null == adapter) {
                            adapter = new SportsRecordAdapter(SportsRecordListActivity.this);
                            // Here this is the anonymous callback, whose activity field lets the
                            // listener reach the screen.
                            adapter.setOnItemClickListener(new SportsRecordItemClick(this));
                        }

                        // The adapter gets the whole accumulated list and is attached again on
                        // every success.
                        adapter.setItems(records);
                        recyclerView.setAdapter(adapter);
                    } else {
                        showLoading();
                    }

                    // With 3 total pages, page 1 leaves pageIndex at 2. After page 3 it is 4, and
                    // onEnd then disables load-more because 4 > 3.
                    pageIndex++;
                } else {
                    showLoading();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // After the base failure handling, the error state is shown with a listener that
                // retries through this callback.
                setRetryListener(new SportsRecordRefreshClick(this));
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Both animations are stopped because either gesture, or neither, may have started
                // this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Runs after success and failure alike, so load-more follows the pageIndex and
                // totalPage as they stand at the end of the request.
                refreshLayout.setEnableLoadMore(pageIndex <= totalPage);
            }
        });
    }

    /**
     * The callback of the request for the sale records; the listeners it makes reach the activity
     * through it.
     */
    public static class ListCallback extends HttpCallback<Object> {
        /**
         * Lets listeners built from the callback reach the activity's fields and methods.
         */
        public final SportsRecordListActivity activity;

        public ListCallback(SportsRecordListActivity activity) {
            super(activity);
            this.activity = activity;
        }
    }
}
