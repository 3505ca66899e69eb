/*
 * Shows a paged list of sports bet records for a date range, which starts as the seven days ending
 * today. initData builds that range in two string forms, MM/dd/yyyy for the request and dd/MM/yyyy
 * for the date views, sets up a date picker for each end, then triggers the first load. loadCards
 * posts the range and pageIndex, and its callback fills records, which the adapter shares, then
 * advances pageIndex. Pull-to-refresh and the query button reset pageIndex to 1, while load-more
 * reuses it. onEnd enables load-more only while pageIndex <= totalPages.
 */
package agent.ui.redeem.sports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.DelayMillis;
import app.base.BaseFragment;
import app.json.JsonUtils;
import app.lottery.model.BetRecord;
import app.lottery.model.BetRecordPage;
import app.ui.status.StatusHost;
import app.agent.adapters.RedeemSportsAdapter;
import app.ui.ListDividerDecoration;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.RedeemStatusSportsApi;
import com.zaldaria.android.agent.ui.activity.RedeemStatusActivity;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * description : 状态一览 页面
 */

public final class RedeemStatusSportsFragment extends BaseFragment<RedeemStatusActivity>
        implements StatusHost, OnRefreshListener, OnLoadMoreListener {


    /** 视图加载 */
    public StatusLayout statusLayout;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public TextView startDateView;
    public TextView endDateView;
    public TextView queryView;

    /**
     * Backing list for the adapter: the same instance is passed to setItems, so it is cleared and
     * appended in place rather than replaced.
     */
    public final List<BetRecord> records      = new ArrayList<>();
    public RedeemSportsAdapter adapter;
    /**
     * Pads day and month to two digits, so 7 becomes "07"; the fixed-width slicing in onClick
     * depends on this.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("00");
    /**
     * Next page to request, 1-based; it advances only after a parsed response, so a failed load
     * leaves it on the same page.
     */
    public int pageIndex = 1;
    /**
     * Page count taken from the page 1 response; responses for later pages do not update it.
     */
    public int totalPages = 0;

    // 筛选时间
    public Calendar startCal;
    /**
     * Same Calendar object as the start picker's upper bound, because startOptions.endDate is
     * endTime itself and not a copy.
     */
    public Calendar endCal;
    public String startDate; //接口用
    public String endDate; //接口用
    public String showStartDate; //显示用
    public String showEndDate; //显示用

    public TimePickerView startTimePickerView;
    public TimePickerView endTimePickerView;


    @Override
    public void initData() {
        // 获取当前日期
        final Calendar endTime = Calendar.getInstance();
        // One year back; used only as the earliest date either picker allows.
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.YEAR, -1);
        // Today minus six days, so the default range spans seven days including today.
        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DATE, -6);
        startCal = startCalendar;
        endCal = endTime;

        // 时间格式化
        StringBuilder temp = new StringBuilder();
        // API form MM/dd/yyyy; Calendar.MONTH is zero-based, hence the +1.
        temp.append(decimalFormat.format(endTime.get(Calendar.MONTH)+1)).append("/")
                .append(decimalFormat.format(endTime.get(Calendar.DAY_OF_MONTH))).append("/")
                .append(endTime.get(Calendar.YEAR));
        endDate = temp.toString();
        temp = new StringBuilder();
        // Display form dd/MM/yyyy, which onClick later slices back into the API form.
        temp.append(decimalFormat.format(endTime.get(Calendar.DAY_OF_MONTH))).append("/")
                .append(decimalFormat.format(endTime.get(Calendar.MONTH)+1)).append("/")
                .append(endTime.get(Calendar.YEAR));
        showEndDate = temp.toString();
        temp = new StringBuilder();
        temp.append(decimalFormat.format(startCalendar.get(Calendar.MONTH)+1)).append("/")
                .append(decimalFormat.format(startCalendar.get(Calendar.DAY_OF_MONTH))).append("/")
                .append(startCalendar.get(Calendar.YEAR));
        startDate = temp.toString();
        temp = new StringBuilder();
        temp.append(decimalFormat.format(startCalendar.get(Calendar.DAY_OF_MONTH))).append("/")
                .append(decimalFormat.format(startCalendar.get(Calendar.MONTH)+1)).append("/")
                .append(startCalendar.get(Calendar.YEAR));
        showStartDate = temp.toString();

        // Needs initView to have bound these views already, otherwise setText is called on null
        // and throws.
        endDateView.setText(showEndDate);
        startDateView.setText(showStartDate);

        //结束日期
        PickerOptions endOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        endOptions.context = getContext();
        endOptions.timeSelectListener = new RedeemEndDateListener(this);
        endOptions.textContentCancel = getString(R.string.popup_cancel);
        endOptions.textContentConfirm = getString(R.string.popup_confirm);
        endOptions.textColorConfirm = getResources().getColor(R.color.buttonColorGreen);
        endOptions.textColorCancel = getResources().getColor(R.color.black);
        endOptions.textSizeContent = 14;
        endOptions.cancelable = true;
        // Only the year, month and day wheels are shown, with empty unit labels.
        endOptions.type = new boolean[]{true, true, true, false, false, false};
        endOptions.label_year = "";
        endOptions.label_month = "";
        endOptions.label_day = "";
        endOptions.label_hours = "";
        endOptions.label_minutes = "";
        endOptions.label_seconds = "";
        // Opens on the current end date, bounded below by the date one year back.
        endOptions.date = endCal;
        endOptions.startDate = startTime;
        // a copy: a picked end date does not move the end picker's own bound
        endOptions.endDate = (Calendar) endTime.clone();
        endOptions.itemsVisibleCount = 5;
        endOptions.lineSpacingMultiplier = 2.0F;
        endOptions.isAlphaGradient = true;
        endTimePickerView = new TimePickerView(endOptions);

        //开始日期
        PickerOptions startOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        startOptions.context = getContext();
        startOptions.timeSelectListener = new RedeemStartDateListener(this);
        startOptions.textContentCancel = getString(R.string.popup_cancel);
        startOptions.textContentConfirm = getString(R.string.popup_confirm);
        startOptions.textColorConfirm = getResources().getColor(R.color.buttonColorGreen);
        startOptions.textColorCancel = getResources().getColor(R.color.black);
        startOptions.textSizeContent = 14;
        startOptions.cancelable = true;
        startOptions.type = new boolean[]{true, true, true, false, false, false};
        startOptions.label_year = "";
        startOptions.label_month = "";
        startOptions.label_day = "";
        startOptions.label_hours = "";
        startOptions.label_minutes = "";
        startOptions.label_seconds = "";
        // Opens on the default start date, between one year back and today.
        startOptions.date = startCal;
        startOptions.startDate = startTime;
        startOptions.endDate = endTime;
        startOptions.itemsVisibleCount = 5;
        startOptions.lineSpacingMultiplier = 2.0F;
        startOptions.isAlphaGradient = true;
        startTimePickerView = new TimePickerView(startOptions);

        // The first load uses the default range and pageIndex 1.
        loadCards();
    }

    @Override
    public void initView() {
        startDateView = findView(R.id.tv_redeem_status_sports_filter_start_date);
        endDateView = findView(R.id.tv_redeem_status_sports_filter_end_date);
        queryView = findView(R.id.tv_redeem_status_sports_filter_query);

        statusLayout = findView(R.id.sl_redeem_status_sports);

        refreshLayout = findView(R.id.srl_redeem_status_sports);
        // This fragment handles both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = findView(R.id.rv_redeem_status_sports);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 0, 2, getResources().getColor(R.color.background)));
        // All three views are routed to onClick below.
        setOnClickListener(endDateView, startDateView, queryView);
    }

    /**
     * 加载数据
     * */
    public final void loadCards() {
        // The request carries the current startDate, endDate and pageIndex; the callbacks read and
        // write the fragment's fields.
        new PostRequest(this)
                .api(new RedeemStatusSportsApi(startDate, endDate, pageIndex))
                .request(new RedeemStatusSportsCallback(this) {
                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Stops whichever animation started this load, then allows load-more only
                        // while pages remain: with totalPages 3, once page 3 succeeds pageIndex is
                        // 4 and load-more is turned off.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        refreshLayout.setEnableLoadMore(pageIndex <= totalPages);
                    }

                    @Override
                    public void onSucceed(Object result) {
                        // The body arrives as a JSON string; a null parse result leaves pageIndex
                        // and the list unchanged.
                        BetRecordPage bookingRecordPage = JsonUtils.fromJson((String) result, BetRecordPage.class);
                        if (null != bookingRecordPage) {
                            // Page 1 replaces the list and records totalPages; later pages append
                            // and keep the earlier total.
                            if (1 == pageIndex) {
                                records.clear();
                                if (null != bookingRecordPage.getRecords()) {
                                    records.addAll(bookingRecordPage.getRecords());
                                }
                                totalPages = bookingRecordPage.getTotal_page();
                            } else {
                                // This local name hides the field, hence the qualified
                                // RedeemStatusSportsFragment.this.records below.
                                List<BetRecord> records = bookingRecordPage.getRecords();
                                if (null != records && records.size() > 0) {
                                    RedeemStatusSportsFragment.this.records.addAll(records);
                                }
                            }
                            if (RedeemStatusSportsFragment.this.records.size()==0){
                                showLoading();
                            }else{
                                showContent();
                            }
                            // The adapter is created on the first success and reused afterwards;
                            // either way it is given the shared records list.
                            if (null == adapter) {
                                adapter = new RedeemSportsAdapter(attachActivity);
                                // Here this is the anonymous callback, not the fragment, so the
                                // listener is constructed with the callback.
                                adapter.setOnItemClickListener(new RedeemItemClickListener(this));
                                adapter.setItems(records);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.setItems(records);
                            }
                            // Advancing only here means the next load-more asks for the page after
                            // the one just merged.
                            pageIndex++;
                        }else {
                            showLoading();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // As above, the listener is built with the callback; pageIndex is not
                        // advanced on failure.
                        setRetryListener(new ResetClickListener(this));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.redeem_status_sports_fragment;
    }

    @Nullable
    @Override
    public StatusLayout getStatusLayout() {
        // Supplies the layout that the StatusHost default methods below act on.
        return statusLayout;
    }

    @Override
    public void showStatusLayout(int resourceId, @StringRes int msg, View.OnClickListener listener) {
        // These overrides call the StatusHost default implementations without change.
        StatusHost.super.showStatusLayout(resourceId, msg, listener);
    }

    @Override
    public void showLoading() {
        StatusHost.super.showLoading();
    }

    @Override
    public void showContent(){
        StatusHost.super.showContent();
    }

    @Override
    public void dismissStatus() {
        StatusHost.super.dismissStatus();
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        StatusHost.super.setRetryListener(listener);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes onSucceed clear the list before filling it.
        pageIndex = 1;
        loadCards();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex already points at the page after the last one loaded.
        loadCards();
    }

    @DelayMillis
    @Override
    public void onClick(View view){
            // The pickers exist only after initData; before that, taps on the date views do
            // nothing.
            if (view == startDateView) {
                if (null != startTimePickerView) {
                    startTimePickerView.show(view);
                }
            } else if (view == endDateView) {
                if (null != endTimePickerView) {
                    endTimePickerView.show(view);
                }
            } else if (view == queryView) {
                StringBuilder temp = new StringBuilder();
                // Rebuilds the API form from the view's dd/MM/yyyy text: chars 3-6 give "MM/",
                // chars 0-3 give "dd/", and the rest gives the year, so "dd/MM/yyyy" becomes
                // "MM/dd/yyyy". This relies on two-digit day and month.
                endDate = temp.append(endDateView.getText().toString(), 3, 6)
                        .append(endDateView.getText().toString(), 0, 3)
                        .append(endDateView.getText().toString().substring(6)).toString();
                showEndDate = endDateView.getText().toString();

                temp = new StringBuilder();
                startDate = temp.append(startDateView.getText().toString(), 3, 6)
                        .append(startDateView.getText().toString(), 0, 3)
                        .append(startDateView.getText().toString().substring(6)).toString();
                showStartDate = startDateView.getText().toString();
                // A new range restarts paging at page 1.
                pageIndex = 1;
                loadCards();
            }
    }

}
