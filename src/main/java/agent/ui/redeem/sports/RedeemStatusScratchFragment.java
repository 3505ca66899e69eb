/*
 * Shows a paged list of scratch prize redemption records for a date range, with a pull-to-refresh
 * list and two day pickers. initData sets the default range, builds both pickers and makes the
 * first request. requestList posts the range and the current page, and its callback merges the
 * results into the shared records list, advances page and enables load-more while pages remain.
 * Refresh and the query button reset page to 1, while load-more reuses the current page. settle
 * posts a settle request for one order, and its callback marks that row's record settled in place.
 */
package agent.ui.redeem.sports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.status.StatusHost;
import app.annotation.MethodMarker;
import app.annotation.DelayMillis;
import app.base.BaseFragment;
import app.json.JsonUtils;
import app.lottery.model.PrizeRecord;
import app.lottery.model.PrizeRecordPage;
import app.lottery.model.StatusMessage;
import app.agent.adapters.RedeemScratchAdapter;
import app.ui.ListDividerDecoration;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.MyCardDetailsSoldOutApi;
import com.zaldaria.android.agent.http.request.RedeemStatusScratchApi;
import com.zaldaria.android.agent.ui.activity.RedeemStatusActivity;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.lang.annotation.Annotation;

import okhttp3.Call;
import org.aspectj.lang.JoinPoint;
import timber.log.Timber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.hjq.toast.ToastUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 *    desc   : 兑奖状态
 */
public final class RedeemStatusScratchFragment extends BaseFragment<RedeemStatusActivity>
        implements  StatusHost,
        OnRefreshListener,
        OnLoadMoreListener {

    /**
     * startCalendar begins six days before now and endCalendar at now; the start picker also uses
     * endCalendar as its upper bound.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    public StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RedeemScratchAdapter adapter;
    public TextView startDateView;
    public TextView endDateView;
    public TextView queryView;
    public TimePickerView startDatePicker;
    public TimePickerView endDatePicker;
    /**
     * One list instance is handed to the adapter after every result: a page-1 response clears and
     * refills it, and later pages append to it.
     */
    public final List<PrizeRecord> records = new ArrayList<>();
    /**
     * The query strings are MM/dd/yyyy for the request and the text strings are dd/MM/yyyy for the
     * views; both pairs are rebuilt in initData and on a query click.
     */
    public String startDateQuery;
    public String endDateQuery;
    public String startDateText;
    public String endDateText;
    /**
     * page is the next page to fetch and goes up by one after each parsed response; totalPages is
     * read only from page-1 responses, so it stays 0 until the first one arrives.
     */
    public int page = 1;
    public int totalPages = 0;
    /**
     * Pads to two digits, so 3 becomes "03"; this gives every date string fixed positions, which
     * the substring calls in onClick rely on.
     */
    public final DecimalFormat mFormat = new DecimalFormat("00");

    @Override
    public int getLayoutId() {
        return R.layout.redeem_status_scratch_fragment;
    }

    @Override
    public void initView() {
        startDateView = findViewById(R.id.tv_redeem_status_scratch_filter_start_date);
        endDateView = findViewById(R.id.tv_redeem_status_scratch_filter_end_date);
        queryView = findViewById(R.id.tv_redeem_status_scratch_filter_query);
        statusLayout = findViewById(R.id.sl_redeem_status_scratch);
        refreshLayout = findViewById(R.id.srl_redeem_status_scratch);
        // 下拉刷新监听
        refreshLayout.setOnRefreshListener(this);
        // Load-more calls requestList without resetting page, so it fetches the page after the
        // last one received.
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = findViewById(R.id.rv_redeem_status_scratch);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 0, 2, getResources().getColor(R.color.background)));
        // One onClick handles the two date views and the query button.
        setOnClickListener(endDateView, startDateView, queryView);
    }

    @Override
    public void initData() {
        // 获取当前系统时间
        endCalendar = Calendar.getInstance();
        // One year back is the earliest day that either picker offers.
        final Calendar startYearCalendar = Calendar.getInstance();
        startYearCalendar.add(Calendar.YEAR, -1);
        // 开始时间为六天前
        startCalendar = Calendar.getInstance();
        // Six days back means the default range covers seven calendar days, today included.
        startCalendar.add(Calendar.DAY_OF_MONTH, -6);

        // 请求参数格式为 MM/dd/yyyy，显示格式为 dd/MM/yyyy
        StringBuilder endDateQueryBuilder = new StringBuilder();
        // Calendar.MONTH counts from zero, hence the +1 here and in the other three builders.
        endDateQueryBuilder.append(mFormat.format(endCalendar.get(Calendar.MONTH) + 1)).append("/");
        endDateQueryBuilder.append(mFormat.format(endCalendar.get(Calendar.DAY_OF_MONTH))).append("/");
        endDateQueryBuilder.append(endCalendar.get(Calendar.YEAR));
        endDateQuery = endDateQueryBuilder.toString();
        StringBuilder endDateTextBuilder = new StringBuilder();
        endDateTextBuilder.append(mFormat.format(endCalendar.get(Calendar.DAY_OF_MONTH))).append("/");
        endDateTextBuilder.append(mFormat.format(endCalendar.get(Calendar.MONTH) + 1)).append("/");
        endDateTextBuilder.append(endCalendar.get(Calendar.YEAR));
        endDateText = endDateTextBuilder.toString();
        StringBuilder startDateQueryBuilder = new StringBuilder();
        startDateQueryBuilder.append(mFormat.format(startCalendar.get(Calendar.MONTH) + 1)).append("/");
        startDateQueryBuilder.append(mFormat.format(startCalendar.get(Calendar.DAY_OF_MONTH))).append("/");
        startDateQueryBuilder.append(startCalendar.get(Calendar.YEAR));
        startDateQuery = startDateQueryBuilder.toString();
        StringBuilder startDateTextBuilder = new StringBuilder();
        startDateTextBuilder.append(mFormat.format(startCalendar.get(Calendar.DAY_OF_MONTH))).append("/");
        startDateTextBuilder.append(mFormat.format(startCalendar.get(Calendar.MONTH) + 1)).append("/");
        startDateTextBuilder.append(startCalendar.get(Calendar.YEAR));
        startDateText = startDateTextBuilder.toString();

        // onClick later re-reads these views to rebuild the query strings, so their text must stay
        // in dd/MM/yyyy with padded fields.
        endDateView.setText(endDateText);
        startDateView.setText(startDateText);

        // 结束日期选择器
        PickerOptions endOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        endOptions.context = getContext();
        endOptions.timeSelectListener = new EndDateListener(this);
        endOptions.textContentCancel = getString(R.string.popup_cancel);
        endOptions.textContentConfirm = getString(R.string.popup_confirm);
        endOptions.textColorConfirm = getResources().getColor(R.color.buttonColorGreen);
        endOptions.textColorCancel = getResources().getColor(R.color.black);
        endOptions.textSizeContent = 14;
        endOptions.cancelable = true;
        // Only the year, month and day wheels are shown; the empty labels leave the wheel values
        // without suffixes.
        endOptions.type = new boolean[]{true, true, true, false, false, false};
        endOptions.label_year = "";
        endOptions.label_month = "";
        endOptions.label_day = "";
        endOptions.label_hours = "";
        endOptions.label_minutes = "";
        endOptions.label_seconds = "";
        endOptions.date = endCalendar;
        endOptions.startDate = startYearCalendar;
        // a copy: a picked end date does not move the end picker's own bound
        endOptions.endDate = (Calendar) endCalendar.clone();
        endOptions.itemsVisibleCount = 5;
        endOptions.lineSpacingMultiplier = 2.0F;
        endOptions.isAlphaGradient = true;
        endDatePicker = new TimePickerView(endOptions);

        // 开始日期选择器
        PickerOptions startOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        startOptions.context = getContext();
        startOptions.timeSelectListener = new StartDateListener(this);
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
        startOptions.date = startCalendar;
        startOptions.startDate = startYearCalendar;
        // The start picker's upper bound is the endCalendar object itself, unlike the end picker,
        // which gets a copy.
        startOptions.endDate = endCalendar;
        startOptions.itemsVisibleCount = 5;
        startOptions.lineSpacingMultiplier = 2.0F;
        startOptions.isAlphaGradient = true;
        startDatePicker = new TimePickerView(startOptions);
        // The first request runs only after both query strings have been set above.
        requestList();
    }

    public final void requestList() {
        PostRequest request = new PostRequest(this);
        // page is read when the request is built, so the callback below must advance it before the
        // next load-more.
        request.api(new RedeemStatusScratchApi(startDateQuery,endDateQuery,page));
        request.request(new RedeemStatusScratchCallback(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure the retry listener is set through the status layout, and page stays
                // unchanged.
                setRetryListener(new FilterClickListener(this));
            }

            @Override
            public void onSucceed(Object result) {
                Timber.d((String) result);
                // If parsing gives null, records, page and the adapter are left as they were and
                // the loading state is shown.
                PrizeRecordPage redeem = JsonUtils.fromJson((String) result, PrizeRecordPage.class);
                if (redeem != null) {
                    // For example, with totalPages 3, the first success replaces the list and sets
                    // page to 2; the next two successes append, and page ends at 4.
                    if (1 == page) {
                        records.clear();
                        records.addAll(redeem.getRecords());
                        totalPages = redeem.getTotal_page();
                    } else {
                        List<PrizeRecord> temp = redeem.getRecords();
                        // A null or empty later page adds nothing, but page still advances below.
                        if (temp != null && temp.size() > 0) {
                            records.addAll(temp);
                        }
                    }
                    if (records.size() == 0) {
                        showLoading();
                    } else {
                        showContent();
                    }
                    // The adapter is built once, with a click listener on each row's status view;
                    // later results only reset its items to the same list.
                    if (adapter == null) {
                        adapter = new RedeemScratchAdapter(getContext());
                        adapter.setOnChildClickListener(R.id.tv_redeem_status_scratch_item_status, new SettledItemClickListener(this));
                        adapter.setItems(records);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.setItems(records);
                    }
                    // page advances only after a parsed response, so a failed request retries the
                    // same page.
                    page++;
                } else {
                    showLoading();
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // onEnd runs after both success and failure, and it closes whichever indicator is
                // active, refresh or load-more.
                if(refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();// 结束刷新
                }
                if(refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();// 结束加载
                }
                // In the example above, page 4 is greater than totalPages 3, so load-more turns
                // off; until the first page-1 success, totalPages is 0 and it stays off.
                refreshLayout.setEnableLoadMore(page <= totalPages);
            }
        });
    }

    @DelayMillis
    @Override
    public void onClick(View view) {
        if (view == startDateView) {
            if(null != startDatePicker) {
                startDatePicker.show(view);
            }
        } else if (view == endDateView) {
            if(null != endDatePicker) {
                endDatePicker.show(view);
            }
        } else if (view == queryView) {
            // dd/MM/yyyy 转为 MM/dd/yyyy
            StringBuilder endDateQueryBuilder = new StringBuilder();
            // From dd/MM/yyyy, characters 3–5 give "MM/", 0–2 give "dd/" and 6 onward give "yyyy",
            // so joining them in that order yields MM/dd/yyyy.
            endDateQueryBuilder.append(endDateView.getText().toString().substring(3, 6));
            endDateQueryBuilder.append(endDateView.getText().toString().substring(0, 3));
            endDateQueryBuilder.append(endDateView.getText().toString().substring(6));
            endDateQuery = endDateQueryBuilder.toString();

            endDateText = endDateView.getText().toString();

            StringBuilder startDateQueryBuilder = new StringBuilder();
            startDateQueryBuilder.append(startDateView.getText().toString().substring(3, 6));
            startDateQueryBuilder.append(startDateView.getText().toString().substring(0, 3));
            startDateQueryBuilder.append(startDateView.getText().toString().substring(6));
            startDateQuery = startDateQueryBuilder.toString();

            startDateText = startDateView.getText().toString();

            // Resetting to page 1 makes the callback replace the list and read totalPages again
            // for the new range.
            page = 1;
            requestList();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        // The StatusHost methods below pass straight to the interface defaults, which work on the
        // layout returned here.
        return statusLayout;
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        StatusHost.super.setRetryListener(listener);
    }

    @Override
    public void showContent() {
        StatusHost.super.showContent();
    }

    @Override
    public void showLoading() {
        StatusHost.super.showLoading();
    }

    @Override
    public void showStatusLayout(int iconId, int textId, View.OnClickListener listener) {
        StatusHost.super.showStatusLayout(iconId, textId, listener);
    }

    @Override
    public void dismissStatus() {
        StatusHost.super.dismissStatus();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as the query button, so the list is replaced rather than appended.
        page = 1;
        requestList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestList();
    }

    @MethodMarker
    public final void settle(String orderID, int position) {
        PostRequest request = new PostRequest(this);

        // Sends the order ID with the status "settled"; the row position travels with the callback
        // so that row can be updated.
        request.api(new MyCardDetailsSoldOutApi(orderID, "settled"));
        request.request(new RedeemStatusSettleCallback(this, position));
    }

    /**
     * The join points of settle, which SoldOutCardAction's woven network check reads; this class
     * is not woven, so they stay unset.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;
    public static JoinPoint.StaticPart soldOutStaticPart;
    public static Annotation soldOutAnnotation;

    /**
     * An inner class, so it reads the fragment's records and adapter directly.
     */
    public class RedeemStatusSettleCallback extends HttpCallback {

        public final int position;

        public RedeemStatusSettleCallback(OnHttpListener listener, int position) {
            super(listener);
            this.position = position;
        }

        @Override
        public void onSucceed(Object result) {
            Timber.d((String) result);
            StatusMessage settledResult = JsonUtils.fromJson((String) result, StatusMessage.class);
            if (settledResult != null) {
                // A status of 1 counts as success; a null parse result shows nothing at all.
                if (1 == settledResult.getStatus()) {
                    ToastUtils.show(getString(R.string.redeem_code_status_settled_tips));
                    // 更新该条记录的结算状态
                    if (null != adapter) {
                        int pos = position;
                        // position indexes records, so the record changes in place and is pushed
                        // back to the adapter at the same index to redraw that row.
                        PrizeRecord record = records.get(pos);
                        record.setIs_settled(1);
                        adapter.setItem(pos, record);
                    }
                } else {
                    // Any other status shows the server's message text as a toast.
                    ToastUtils.show(settledResult.getMessage());
                }
            }
        }
    }

}
