/*
 * Handles the response that lists recharge amounts and card types. The body is parsed into
 * CardsAndAmounts, both lists are stored on RechargeCardsActivity, and each list is bound to its
 * RecyclerView. On the first response, an adapter is created and its first item is selected. On
 * later responses, only the adapter's items are swapped. Selected item, subtotal and commission
 * labels are shared between the two lists, so the order of the two blocks below decides what the
 * user sees first.
 */
package app.agent.actions;

import android.annotation.SuppressLint;

import app.json.JsonUtils;
import app.lottery.model.CardsAndAmounts;
import app.agent.adapters.RechargeCardsAdapter;
import app.util.ValueUtils;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;

import okhttp3.Call;
import timber.log.Timber;

// 卡 / 话费充值 列表 HTTP 回调：解析 CardsAndAmounts → 绑定适配器到 rvSelectAmount / rvSelectCards
public class RechargeCardsListCallback extends HttpCallback {
    public final RechargeCardsActivity activity;

    public RechargeCardsListCallback(RechargeCardsActivity activity, OnHttpListener instance) {
        super(instance);
        this.activity = activity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onSucceed(Object result) {
        String str = (String) result;
        Timber.d(str, new Object[0]);

        //解析金额列表与卡种列表
        CardsAndAmounts cardsAndAmounts = JsonUtils.fromJson(str, CardsAndAmounts.class);
        // A null parse result leaves every field and view unchanged.
        if (cardsAndAmounts != null) {
            // Both lists are stored even when null or empty, so the fields always mirror the
            // latest response.
            activity.amountList = cardsAndAmounts.getAmounts();
            activity.cardsList = cardsAndAmounts.getCards();
            // A null or empty list skips its block, so its adapter and RecyclerView keep showing
            // the previous items.
            if (activity.amountList != null && activity.amountList.size() > 0) {
                if (activity.adapterAmount == null) {
                    // Only on the first load is the click listener attached and item 0 made the
                    // selection; getItem(0) is within range because size() > 0 was just checked.
                    activity.adapterAmount = new RechargeCardsAdapter(activity, activity.amountList, 0);
                    activity.adapterAmount.setOnItemClickListener(new RechargeAmountItemClickListener(this));
                    activity.selectedItem = activity.adapterAmount.getItem(0);
                    activity.tvSubtotal.setText(new StringBuilder("-").append("\u20a6").append(" ").append(activity.selectedItem.getAmount()).toString());
                    activity.tvCommission.setText(new StringBuilder("+").append("\u20a6").append(" ").append(ValueUtils.formatCurrency(activity.selectedItem.getCommission())).toString());
                    activity.rvSelectAmount.setAdapter(activity.adapterAmount);

                } else {
                    // Later loads swap the items in place and keep the current selectedItem, which
                    // still refers to an object from the earlier response.
                    RechargeCardsAdapter rechargeCardsAdapter = activity.adapterAmount;
                    rechargeCardsAdapter.items = activity.amountList;
                    rechargeCardsAdapter.notifyDataSetChanged();
                }
            }
            // This block runs after the amount block. So when both lists arrive on a first load,
            // selectedItem and both labels end up on the first card, not the first amount.
            if (activity.cardsList != null && activity.cardsList.size() > 0) {
                if (activity.adapterCards == null) {
                    activity.adapterCards = new RechargeCardsAdapter(activity, activity.cardsList, 0);
                    activity.adapterCards.setOnItemClickListener(new RechargeCardItemClickListener(this));
                    activity.selectedItem = activity.adapterCards.getItem(0);
                    activity.tvSubtotal.setText(new StringBuilder("-").append("\u20a6").append(" ").append(activity.selectedItem.getAmount()).toString());
                    activity.tvCommission.setText(new StringBuilder("+").append("\u20a6").append(" ").append(ValueUtils.formatCurrency(activity.selectedItem.getCommission())).toString());
                    activity.rvSelectCards.setAdapter(activity.adapterCards);

                } else {
                    RechargeCardsAdapter rechargeCardsAdapter2 = activity.adapterCards;
                    rechargeCardsAdapter2.items = activity.cardsList;
                    rechargeCardsAdapter2.notifyDataSetChanged();
                }
            }


        }

    }

    @Override
    public void onEnd(Call call) {
        super.onEnd(call);

    }

}
