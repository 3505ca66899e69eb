/*
 * Shows a paged list of account log entries fetched with a POST request, where pull-to-refresh
 * starts again from page one and load-more asks for the next page. loadData sends FinancialListApi
 * for pageIndex, and its callback parses the JSON into FinancialListBean. It then replaces or
 * extends the shared logs list and either builds the adapter once or refreshes it. pageIndex only
 * advances after a response that leaves logs non-empty, and totalPages is only read from page one.
 * onEnd stops the gesture animations and gates load-more on those two counters, while onClick
 * drops repeated clicks on the same view before closing the screen.
 */
package com.zaldaria.android.agent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.json.JsonUtils;
import app.lottery.model.AccountLog;
import app.ui.status.StatusHost;
import app.ui.status.StatusLayoutHelper;
import app.agent.actions.FinancialListItemClick;
import app.agent.actions.FinancialListRefreshClick;
import app.agent.adapters.FinancialListAdapter;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.aop.SingleClickAspect;
import com.zaldaria.android.agent.http.request.FinancialListApi;
import com.zaldaria.android.agent.http.request.FinancialListBean;
import com.zaldaria.android.agent.widget.StatusLayout;
import com.zaldaria.android.agentnga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import org.aspectj.lang.reflect.CodeSignature;
import timber.log.Timber;
import lib.base.util.KeyboardUtils;

public final class FinancialListActivity extends BaseActivity
    implements StatusHost, OnRefreshListener, OnLoadMoreListener {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
  /**
   * Filled by reflection on the first click, then reused so later clicks skip the method lookup.
   */
  public static Annotation onClickAnnotation;
  /**
   * Built once in the static block. It describes the execution of onClick, and makeJP turns it
   * into the join point whose signature and arguments make up the click tag.
   */
  public static final JoinPoint.StaticPart onClickStaticPart;
  public ImageView backIcon;
  public TextView titleView;
  public StatusLayout statusLayout;
  public SmartRefreshLayout refreshLayout;
  public RecyclerView recyclerView;

  /**
   * One-based page sent with the next request. A value of 1 means the response replaces logs
   * instead of extending them.
   */
  public int pageIndex = 1;
  /**
   * Only updated from a page-one response. It starts at 1, so load-more is decided by pageIndex
   * until the first page arrives.
   */
  public int totalPages = 1;
  /**
   * The same list object is handed to the adapter and later assigned to its items, so it is
   * cleared and filled in place rather than replaced.
   */
  public final List<AccountLog> logs = new ArrayList<>();
  public FinancialListAdapter adapter;

  static {
    Factory factory = new Factory("FinancialListActivity.java", FinancialListActivity.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.zaldaria.android.agent.ui.activity.FinancialListActivity",
            "android.view.View", "view", "", "void"), 97);
  }

  @Override public int getLayoutId() {
    return R.layout.financial_list_activity;
  }

  @Override public void initView() {
    backIcon = findViewById(R.id.iv_toolbar_currency_back);
    titleView = findViewById(R.id.tv_toolbar_currency_title);
    statusLayout = findViewById(R.id.sl_financial_list);
    refreshLayout = findViewById(R.id.srl_financial_list);
    recyclerView = findViewById(R.id.rv_financial_list);

    // Only the back icon is registered here, so onClick acts on nothing else.
    setOnClickListener(backIcon);
  }

  @Override public void initData() {
    titleView.setText(getString(R.string.financial_list_title));
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    // Runs the first request for page one as soon as both gesture listeners are in place.
    loadData();
  }

  /**
   * Posts one request for the current pageIndex. onRefresh sets it to 1 beforehand, and onLoadMore
   * relies on the value already advanced by the last success.
   */
  public final void loadData() {
    PostRequest request = new PostRequest(this);
    request.api(new FinancialListApi(pageIndex));
    request.request(new ListCallback(this) {
      @Override public void onEnd(Call call) {
        super.onEnd(call);
        // Only the active gesture is finished, since the initial load from initData runs with
        // neither refresh nor load-more in progress.
        if (refreshLayout.isRefreshing()) {
          refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
          refreshLayout.finishLoadMore();
        }
        // Example: with totalPages 3, page three succeeds and pageIndex becomes 4, so 4 <= 3 is
        // false and load-more turns off. After page one, pageIndex is 2 and load-more stays on.
        refreshLayout.setEnableLoadMore(pageIndex <= totalPages);
      }

      @Override public void onSucceed(Object response) {
        String result = (String) response;
        Timber.d(result, new Object[0]);
        FinancialListBean bean = JsonUtils.fromJson(result, FinancialListBean.class);
        if (bean != null) {
          // Page one replaces the whole list and records the page count. Later pages only append a
          // non-null, non-empty batch.
          if (1 == pageIndex) {
            logs.clear();
            logs.addAll(bean.getLogs());
            totalPages = bean.getTotal_pages();
          } else {
            List<AccountLog> childLogs = bean.getLogs();
            if (childLogs != null && childLogs.size() > 0) {
              logs.addAll(childLogs);
            }
          }

          // An empty result shows the empty state and leaves pageIndex as it is, so the next
          // gesture asks for the same page again.
          if (logs.size() == 0) {
            showLoading();
          } else {
            showContent();
            // The adapter is created on the first non-empty result. Later results reassign the
            // shared list and redraw every row.
            if (adapter == null) {
              adapter = new FinancialListAdapter(FinancialListActivity.this, logs);
              adapter.setOnItemClickListener(new FinancialListItemClick(this));
              recyclerView.setAdapter(adapter);
            } else {
              adapter.items3 = logs;
              adapter.notifyDataSetChanged();
            }
            pageIndex++;
          }
        } else {
          // An unparseable response is treated like an empty one: empty state, no page advance.
          showLoading();
        }
      }

      @Override public void onFail(Exception e) {
        super.onFail(e);
        // After the base failure handling, shows the error state with a retry action built on this
        // callback.
        setRetryListener(new FinancialListRefreshClick(this));
      }
    });
  }

  @Override public void onRefresh(RefreshLayout layout) {
    // Resetting to 1 makes the response replace the list and re-read the page count.
    pageIndex = 1;
    loadData();
  }

  @Override public void onLoadMore(RefreshLayout layout) {
    loadData();
  }

  /**
   * Builds a tag "DeclaringClass.onClick(view)" from the join point and compares it with the time
   * and tag last stored in SingleClickAspect. The view's string form is part of the tag, so clicks
   * on different views never filter each other. Example: with an interval of 1000, a click
   * recorded at 5000 makes the same view's click at 5600 (gap 600) be dropped, while one at 6200
   * is handled.
   */
  @DelayMillis @Override public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      JoinPoint clickJoinPoint = (ProceedingJoinPoint) joinPoint;
      Annotation annotation = onClickAnnotation;
      if (annotation == null) {
        annotation = FinancialListActivity.class.getDeclaredMethod("onClick", View.class)
            .getAnnotation(DelayMillis.class);
        onClickAnnotation = annotation;
      }
      DelayMillis delayMillis = (DelayMillis) annotation;
      Signature signature = (CodeSignature) clickJoinPoint.getSignature();
      String className = signature.getDeclaringType().getName();
      String methodName = signature.getName();
      StringBuilder builder = new StringBuilder(className + "." + methodName);
      builder.append("(");
      Object[] args = clickJoinPoint.getArgs();
      // Arguments are joined with ", ", so a single view gives "(view)".
      for (int i = 0; i < args.length; i++) {
        Object arg = args[i];
        if (i != 0) {
          builder.append(", ");
        }
        builder.append(arg);
      }
      String tag = builder.append(")").toString();
      long currentTimeMillis = System.currentTimeMillis();
      // Ignore the same click repeated within the annotated interval
      if (currentTimeMillis
          - SingleClickAspect.getLastTime(aspect)
          < delayMillis.value()
          && tag.equals(SingleClickAspect.getLastTag(aspect))) {
        // Logs the dropped click with the interval and tag, then does nothing else.
        Timber.tag("SingleClick");
        Object[] logArgs = { delayMillis.value(), tag };
        Timber.i("%s \u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb\uff1a%s", logArgs);
      } else {
        // The time and tag are stored before acting, so the next click is compared with this one.
        SingleClickAspect.setLastTime(aspect,
            currentTimeMillis);
        SingleClickAspect.setLastTag(aspect,
            tag);
        if (v == backIcon) {
          finish();
        }
      }
    } catch (Throwable throwable) {
      // Any Throwable, including the checked exceptions from the reflective lookup, leaves
      // unchanged through rethrow.
      throw rethrow(throwable);
    }
  }

  @Override public StatusLayout getStatusLayout() {
    return statusLayout;
  }

  /**
   * Toolbar title clicks have no effect on this screen.
   */
  @Override public void onTitleClick(View v) {

  }

  @Override public void onRightClick(View v) {

  }

  @Override public void hideKeyboard(View view) {
    KeyboardUtils.hideKeyboard(this, view);
  }

  @Override public void toggleSoftInput(View view) {
    KeyboardUtils.toggleSoftInput(this, view);
  }

  @Override public void showKeyboard(View view) {
    KeyboardUtils.showKeyboard(this, view);
  }

  /**
   * Rather than only storing the listener, this puts the layout into its error state with the
   * listener as the retry action.
   */
  @Override public void setRetryListener(View.OnClickListener listener) {
    StatusLayoutHelper.showErrorState(this, listener);
  }

  @Override public void showStatusLayout(int drawable, int string, View.OnClickListener listener) {
    StatusLayoutHelper.showStatus(this, drawable, string, listener);
  }

  /**
   * Shows the empty state. loadData calls it whenever there are no logs to display.
   */
  @Override public void showLoading() {
    StatusLayoutHelper.showEmptyState(this);
  }

  @Override public void dismissStatus() {
    StatusLayoutHelper.clearStatus(this);
  }

  @Override public void showContent() {
    StatusLayoutHelper.hideStatus(this);
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable leaves unchecked. The RuntimeException
    // return type lets callers write "throw rethrow(t)".
    throw (T) thrown;
  }

    /**
     * The callback of the request for the fund statement; the listeners it makes reach the activity
     * through it.
     */
    public static class ListCallback extends HttpCallback<Object> {
        public final FinancialListActivity activity;

        /**
         * The activity is also handed to HttpCallback as its listener. This is why the super.onEnd
         * and super.onFail calls in loadData still reach the activity.
         */
        public ListCallback(FinancialListActivity activity) {
            super(activity);
            this.activity = activity;
        }
    }
}
