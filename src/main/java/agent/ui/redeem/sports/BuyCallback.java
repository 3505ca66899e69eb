/*
 * Handles the reply to an order submission. The JSON is parsed into a StatusMessage, and its
 * message is shown as a toast. On status 1 the StoreFragment's cart is reset, the totals are
 * recalculated, the list is redrawn and MyCardFragment is opened. The success path reads the
 * fragment's adapter without a null check, so the adapter must exist before an order is sent.
 */
package agent.ui.redeem.sports;

import app.agent.adapters.StoreAdapter;
import app.json.JsonUtils;
import app.lottery.model.StatusMessage;
import app.lottery.model.LotteryOrder;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.zaldaria.android.agent.ui.activity.HomeActivity;

import timber.log.Timber;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 注单生成回调
 */
public class BuyCallback extends HttpCallback<String> {

    private final StoreFragment storeFragment;

    /**
     * The listener goes to HttpCallback; StoreFragment passes itself.
     */
    public BuyCallback(StoreFragment lotteryFragment, OnHttpListener listener) {
        super(listener);
        this.storeFragment = lotteryFragment;
    }

    @Override
    public void onSucceed(String json) {
        Timber.d(json, new Object[0]);
        // A reply that does not parse leaves everything unchanged and shows nothing.
        StatusMessage resp = JsonUtils.fromJson(json, StatusMessage.class);
        if (resp != null) {
            String msg = resp.getMessage();
            ToastUtils.show(msg);
            // Any status other than 1 only shows the message, and the cart keeps its picks.
            if (1 == resp.getStatus()) {
                StoreAdapter adapter = storeFragment.gameAdapter;
                Arrays.fill(adapter.multiples, 1);
                // The loop is bounded by cartItems.size() but indexes games, so it relies on one
                // order per listed id; every order goes back to unchecked, multiple 1 and no
                // discount.
                for (int i = 0; i < adapter.cartItems.size(); i++) {
                    LotteryOrder tempOrderMap = adapter.cartItems.get(adapter.games.get(i).getLottery_id());
                    if (tempOrderMap != null) {
                        tempOrderMap.setCheck(false);
                        tempOrderMap.setMultipleEdit(1);
                        tempOrderMap.setDiscount("");
                        adapter.cartItems.put(adapter.games.get(i).getLottery_id(), tempOrderMap);
                    }
                }
                // Passing the reset map brings the totals back to the nothing-selected state.
                if (adapter.listener != null) {
                    HashMap<Integer, LotteryOrder> orderMap = adapter.cartItems;
                    adapter.listener.updateTotals(orderMap);
                }
                adapter.notifyDataSetChanged();
                HomeActivity.launch(storeFragment.attachActivity, MyCardFragment.class);
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
    }
}
