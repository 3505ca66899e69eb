/*
 * Shows one month's commission statement: the month's commission and stake totals, a line chart of
 * daily commission, and a list of the daily records. initView styles the chart with the X axis
 * fixed to days 1–31, a 0–500 Y range, empty data and locked zoom. initData defaults the month to
 * the current one and builds a year-and-month picker limited to the past year. It also attaches
 * the tab and date listeners, then calls getMonth. getMonth clears the shown figures and posts the
 * selected month. Its success handler parses a summary into records, and onEnd redraws the chart,
 * rescales the Y axis and refreshes the list from records.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.DelayMillis;
import app.annotation.MethodMarker;
import app.base.BaseActivity;
import app.json.JsonUtils;
import app.lottery.model.DailySales;
import app.lottery.model.MonthlySalesSummary;
import app.agent.actions.CommissionDateListener;
import app.agent.actions.CommissionTabListener;
import app.agent.actions.MonthTextUpdater;
import app.agent.adapters.CommissionStatementAdapter;
import app.util.ValueUtils;
import lib.base.util.KeyboardUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.http.request.ComissionStatementApi;
import com.zaldaria.android.agentnga.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import timber.log.Timber;

/**
 * < Commission statement >
 */

public final class CommissionStatementActivity extends BaseActivity {
    public ImageView backButton;
    public TextView titleView;
    public TextView timeFilterView;
    public TextView monthlyCommissionView;
    public TextView monthlyCommissionCurrencyView;
    public TextView monthlyStakeView;
    public TextView monthlyStakeCurrencyView;

    public LinearLayout chartLayout;
    public LinearLayout gridLayout;

    public RadioGroup filterGroup;

    public LineChart chart;

    public RecyclerView detailsList;

    /**
     * selectedDate is the calendar the picker opens on. selectedMonth is the request value built
     * from it, with the day always "01".
     */
    public Calendar selectedDate;
    public String selectedMonth;

    public TimePickerView timePicker;

    /**
     * Shared between a request's onSucceed and onEnd. getMonth resets it to null, so it is
     * non-null in onEnd only if the current response parsed.
     */
    public List<DailySales> records;
    public CommissionStatementAdapter detailsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.commission_statement_activity;
    }

    @Override
    public void initView() {
        this.backButton = findViewById(R.id.iv_toolbar_currency_back);
        this.titleView = findViewById(R.id.tv_toolbar_currency_title);
        this.timeFilterView = findViewById(R.id.tv_commission_statement_time_filter);
        this.monthlyCommissionView = findViewById(R.id.tv_commission_statement_monthly_commission);
        this.monthlyCommissionCurrencyView = findViewById(R.id.tv_commission_statement_monthly_commission_currency);
        this.monthlyStakeView = findViewById(R.id.tv_commission_statement_monthly_stake);
        this.monthlyStakeCurrencyView = findViewById(R.id.tv_commission_statement_monthly_stake_currency);

        this.filterGroup = findViewById(R.id.rg_commission_statement);
        this.chartLayout = findViewById(R.id.ll_commission_statement_chart);
        this.gridLayout = findViewById(R.id.ll_commission_statement_grid);
        this.chart = findViewById(R.id.lineChart);

        Description desc = new Description();
        desc.setEnabled(false);
        this.chart.setDescription(desc);
        // Disable legend
        this.chart.getLegend().setEnabled(false);
        // Disable right axis
        this.chart.getAxisRight().setEnabled(false);

        YAxis leftAxis = this.chart.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
        leftAxis.setTextColor(getResources().getColor(R.color.textColor10
        ));
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.textColor10));
        leftAxis.setGridLineWidth(1.0f);
        leftAxis.setAxisLineWidth(1.0f);
        leftAxis.setDrawLabels(true);
        leftAxis.setGridColor(getResources().getColor(R.color.textColor10));
        // Same 0–500 range that updateAxisRange falls back to when there is no data, so the empty
        // chart looks the same before and after a failed load.
        leftAxis.setAxisMaximum(500f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setXOffset(3f);

        XAxis xAxis = this.chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
        xAxis.setTextColor(getResources().getColor(R.color.textColor10));
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1.0f);
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.textColor10));
        xAxis.setGridColor(getResources().getColor(R.color.textColor10));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        // With a granularity of 3, adjacent X labels are at least three days apart, even though up
        // to 31 labels are requested.
        xAxis.setGranularity(3f);
        // The X range is always days 1 to 31, whatever the month's length. spaceMin and spaceMax
        // add one unit of padding on each side.
        xAxis.setAxisMaximum(31f);
        xAxis.setAxisMinimum(1f);
        xAxis.setSpaceMax(1f);
        xAxis.setSpaceMin(1f);
        xAxis.setLabelCount(31);
        xAxis.setXOffset(7f);

        // Passing null gives an empty, fully styled data set, so the axes draw before the first
        // response arrives.
        setChartData(null);

        // The visible range, together with X and Y scale limits of exactly 1, keeps the chart at a
        // fixed zoom that pinching cannot change.
        this.chart.setVisibleXRangeMaximum(31);
        this.chart.setVisibleXRangeMinimum(10);

        ViewPortHandler viewPortHandler = this.chart.getViewPortHandler();
        viewPortHandler.setMinMaxScaleX(1, 1);
        viewPortHandler.setMinMaxScaleY(1, 1);

        this.detailsList = findViewById(R.id.rv_commission_statement_details);
        // Vertical scrolling is turned off for this list's layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.detailsList.setLayoutManager(linearLayoutManager);

        setOnClickListener(this.backButton, this.timeFilterView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        this.titleView.setText(getString(R.string.commission_statement_title));

        this.monthlyCommissionCurrencyView.setText("\u20a6");
        this.monthlyStakeCurrencyView.setText("\u20a6");

        Calendar maxDate = Calendar.getInstance();
        // A copy, so a picked month does not move the picker's end bound.
        this.selectedDate = (Calendar) maxDate.clone();

        Calendar minDate = Calendar.getInstance();
        // The picker's lower bound is this moment one year ago, and its upper bound is now.
        minDate.add(Calendar.YEAR, -1);

        // Calendar.MONTH is zero-based, so one is added, and the month is not zero-padded. A MONTH
        // of 2 gives a value ending in "-3-01".
        this.selectedMonth = this.selectedDate.get(Calendar.YEAR) + "-" + (this.selectedDate.get(Calendar.MONTH) + 1) + "-01";
        // Posting queues the label update on the view's message loop, so it runs after initData
        // returns.
        this.timeFilterView.post(new MonthTextUpdater(this, this.selectedDate));

        this.filterGroup.setOnCheckedChangeListener(new CommissionTabListener(this));

        CommissionDateListener cdl = new CommissionDateListener(this);
        PickerOptions builder = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        builder.context = this;
        builder.timeSelectListener = cdl;
        builder.textContentCancel = getString(R.string.popup_cancel);
        builder.textContentConfirm = getString(R.string.popup_confirm);
        builder.textColorConfirm = getResources().getColor(R.color.buttonColorGreen);
        builder.textColorCancel = getResources().getColor(R.color.black);
        builder.textSizeContent = 14;
        builder.cancelable = true;
        // Year and month columns only
        builder.type = new boolean[] {true, true, false, false, false, false};
        // Blank unit labels make the wheels show bare numbers.
        builder.label_year = "";
        builder.label_month = "";
        builder.label_day = "";
        builder.label_hours = "";
        builder.label_minutes = "";
        builder.label_seconds = "";
        // The picker opens on selectedDate and cannot scroll outside minDate to maxDate.
        builder.date = this.selectedDate;
        builder.startDate = minDate;
        builder.endDate = maxDate;
        builder.itemsVisibleCount = 5;
        builder.lineSpacingMultiplier = 2f;
        builder.isAlphaGradient = true;
        this.timePicker = new TimePickerView(builder);

        // First load, for the current month.
        getMonth();
    }

    @MethodMarker
    public final void getMonth() {
        // The last month's figures go first, so a failed request shows none under the new month.
        records = null;
        monthlyCommissionView.setText("");
        monthlyStakeView.setText("");
        PostRequest postRequest = new PostRequest(this);
        ComissionStatementApi cs = new ComissionStatementApi(this.selectedMonth);
        postRequest.api(cs);

        postRequest.request(new HttpCallback(this) {
            @Override
            public void onSucceed(Object result) {
                // The raw result is treated as a JSON string and parsed into MonthlySalesSummary.
                String jsonStr = ((String) result);
                Timber.d(jsonStr);

                MonthlySalesSummary mss = JsonUtils.fromJson(jsonStr, MonthlySalesSummary.class);
                if (mss != null) {
                    monthlyCommissionView.setText(ValueUtils.formatCurrency(mss.getMonth_total_commission()));
                    monthlyStakeView.setText(ValueUtils.formatCurrency(mss.getMonth_total_sale_amount()));

                    // records is set only when parsing yields a summary. Otherwise it stays null,
                    // and onEnd clears the chart and list.
                    records = mss.getRecords();
                }
            }

            @Override
            public void onEnd(Call call) {
                // onEnd runs when the request finishes and redraws from records. When records is
                // null, the chart, axis and list all return to their empty state.
                super.onEnd(call);

                List<Float> amountList;
                List<Entry> valueList;

                if (records != null) {
                    amountList = new ArrayList<>();
                    valueList = new ArrayList<>();

                    // Each record gives one chart point, with its day as X and its total
                    // commission as Y. amountList collects the same Y values for axis scaling.
                    for (int i = 0; i < records.size(); i++) {
                        amountList.add(records.get(i).getTotal_commission());

                        Entry point = new Entry(records.get(i).getDay(), records.get(i).getTotal_commission());
                        valueList.add(point);
                    }

                    updateAxisRange(CommissionStatementActivity.this, amountList);

                    setChartData(valueList);

                    // The adapter is created on the first non-null records and reused after that,
                    // with its items swapped and a full refresh.
                    if (detailsAdapter == null) {
                        detailsAdapter = new CommissionStatementAdapter(CommissionStatementActivity.this, records);
                        detailsList.setAdapter(detailsAdapter);
                    } else {
                        detailsAdapter.setItems(records);
                        detailsAdapter.notifyDataSetChanged();
                    }
                } else {
                    amountList = null;
                    updateAxisRange(CommissionStatementActivity.this, amountList);

                    valueList = null;
                    setChartData(valueList);

                    // With no data an existing adapter is emptied. If none was created yet, the
                    // list simply has no adapter.
                    if (detailsAdapter != null) {
                        detailsAdapter.setItems(new ArrayList<>());
                        detailsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @DelayMillis
    @Override
    public void onClick(@NonNull View view) {
        if (view == this.backButton) {
            finish();
        } else if (view == this.timeFilterView) {
            // The picker is built in initData, so a click before that does nothing.
            if (this.timePicker != null) {
                this.timePicker.show(view);
            }
        }
    }

    @Override
    public void onRightClick(@NonNull View view) {
    }

    @Override
    public void onTitleClick(@NonNull View view) {
    }

    @Override
    public void showKeyboard(@NonNull View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(@NonNull View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(@NonNull View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

    /**
     * Fits the left axis to the values. For [40, 90], max is 90 + 50 = 140 and min is 40, so the
     * lowest point sits on the bottom line. If every value is 0, the range is 0 to 500. A null or
     * empty list also gives 0 to 500.
     */
    public static void updateAxisRange(CommissionStatementActivity activity, List<Float> valueList) {
        YAxis windLeft = activity.chart.getAxisLeft();
        if (valueList != null && valueList.size() != 0) {
            Float maxValue = Collections.max(valueList);
            if (0 == maxValue) {
                windLeft.setAxisMaximum(500);
            } else {
                windLeft.setAxisMaximum(Collections.max(valueList) + 50);
            }

            windLeft.setAxisMinimum(Collections.min(valueList));
        } else {
            windLeft.setAxisMaximum(500);
            windLeft.setAxisMinimum(0);
        }
    }

    /**
     * A null list gives an empty data set, which clears the line but keeps the styling below, so
     * callers use null to reset the chart.
     */
    public final void setChartData(List<Entry> list) {
        LineDataSet set1;

        if (list == null) {
            set1 = new LineDataSet(new ArrayList<>(), "lineChart");
        } else {
            set1 = new LineDataSet(list, "lineChart");
        }

        set1.setCircleRadius(2.5f);
        set1.setLineWidth(1f);
        set1.setCircleColor(getResources().getColor(R.color.backgroundColor1));
        set1.setValueTextSize(6f);
        set1.setValueTextColor(getResources().getColor(R.color.backgroundColor1));
        set1.setDrawCircleHole(false);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawFilled(false);
        set1.setColor(getResources().getColor(R.color.backgroundColor1));
        // Point labels use PointLabelFormatter instead of the default number text.
        set1.setValueFormatter(new PointLabelFormatter());

        LineData data = new LineData(set1);

        this.chart.setData(data);
        // invalidate makes the chart redraw with the new data at once.
        this.chart.invalidate();
    }

    /**
     * Formats each point's label to two decimals and drops an exact ".00". For example, 12.5 gives
     * "12.50", 100.0 gives "100", and 0 short-circuits to "0".
     */
    public static class PointLabelFormatter extends ValueFormatter {
        public final DecimalFormat df = new DecimalFormat("0.00");

        @Override
        public String getPointLabel(Entry entry) {
            if (0 == entry.getY()) {
                return "0";
            }

            return this.df.format(entry.getY()).replace(".00", "");
        }
    }
}
