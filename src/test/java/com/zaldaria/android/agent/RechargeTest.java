/*
 * Covers buying a recharge card and sharing its result, topping up another phone, the low-balance
 * path to deposit, and the record lists. The seeded agent starts with 10,000, and the tests check
 * the backend balance after a purchase: a 100 card with a 3.00 commission leaves 9903, and a 100
 * top-up leaves 9900. The confirm helper presses next, then the confirm button of the dialog that
 * opens.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agent.ui.activity.RechargeCardResultActivity;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;
import com.zaldaria.android.agent.ui.activity.RechargeRecordActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;


/** Buying recharge cards, topping up a phone, a card's result and the records. */
public class RechargeTest extends AppTestCase {

    /**
     * Logs in before opening the screen, so purchases are charged to the seeded agent.
     */
    private Activity loggedInFromHome(int tile, Class<? extends Activity> screen) {
        logIn();
        return fromHome(tile, screen);
    }

    private static void confirm(Activity cards) {
        cards.findViewById(R.id.btn_recharge_cards_next).performClick();
        dialogWith(R.id.btn_recharge_dialog_confirm).findViewById(R.id.btn_recharge_dialog_confirm).performClick();
    }

    @Test
    public void cardIsBoughtAndItsResultShared() {
        Activity cards = loggedInFromHome(R.id.ll_home_online_recharge_card, RechargeCardsActivity.class);
        cards.findViewById(R.id.rb_recharge_cards_card).performClick();
        // Subtotal and commission are shown with a minus or plus sign and the naira sign; the
        // amount selected at first is 100.
        waitFor(() -> text(cards, R.id.tv_recharge_cards_order_subtotal).equals("-\u20a6 100"));
        assertEquals("+\u20a6 3.00", text(cards, R.id.tv_recharge_cards_commission));
        confirm(cards);
        RechargeCardResultActivity result = next(RechargeCardResultActivity.class);
        // 10,000 less the 100 card, plus its 3.00 commission, gives 9903.
        assertEquals(9903, backend.agents.get("8030000001").balance, 0.001);
        waitFor(() -> text(result, R.id.tv_recharge_card_result_amount).equals("\u20a6 100.00"));
        result.findViewById(R.id.ll_recharge_card_result_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied share text holds a link with /card/ in its path.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/card/"));
    }

    @Test
    public void everyCardAmountCanBePickedOnAPhone() {
        Activity cards = loggedInFromHome(R.id.ll_home_online_recharge_card, RechargeCardsActivity.class);
        cards.findViewById(R.id.rb_recharge_cards_card).performClick();
        // The first row is fetched before position 3 is looked up; its value is not used.
        firstRow(cards, R.id.rv_recharge_cards_select_cards);
        androidx.recyclerview.widget.RecyclerView amounts = cards.findViewById(R.id.rv_recharge_cards_select_cards);
        // Position 3 of the amount list is the 1000 card.
        amounts.getLayoutManager().findViewByPosition(3).performClick();
        waitFor(() -> text(cards, R.id.tv_recharge_cards_order_subtotal).equals("-\u20a6 1000"));
    }

    @Test
    public void tooLowABalanceOffersDeposit() {
        // A balance of 50 is under the 100 subtotal, so next opens a dialog whose confirm leads to
        // the deposit screen.
        backend.agents.get("8030000001").balance = 50;
        Activity cards = loggedInFromHome(R.id.ll_home_online_recharge_card, RechargeCardsActivity.class);
        cards.findViewById(R.id.rb_recharge_cards_card).performClick();
        waitFor(() -> text(cards, R.id.tv_recharge_cards_order_subtotal).equals("-\u20a6 100"));
        cards.findViewById(R.id.btn_recharge_cards_next).performClick();
        confirmDialog();
        next(DepositActivity.class);
    }

    @Test
    public void someonesPhoneIsToppedUp() {
        Activity cards = loggedInFromHome(R.id.ll_home_online_recharge_card, RechargeCardsActivity.class);
        cards.findViewById(R.id.rb_recharge_cards_someone).performClick();
        waitFor(() -> text(cards, R.id.tv_recharge_cards_order_subtotal).equals("-\u20a6 100"));
        cards.findViewById(R.id.btn_recharge_cards_next).performClick();
        // Pressing next without a phone number gives the empty-phone toast.
        assertEquals(cards.getString(R.string.recharge_cards_phone_empty), toast());
        type(cards, R.id.et_recharge_cards_phone_number, "8035550000");
        confirm(cards);
        waitFor(() -> "Top-up sent".equals(toast()));
        // The top-up debits exactly 100 with no commission credited, leaving 9900.
        assertEquals(9900, backend.agents.get("8030000001").balance, 0.001);
    }

    @Test
    public void recordsListTopUpsAndCardsAndOpenACard() {
        Activity records = loggedInFromHome(R.id.ll_home_online_recharge_record, RechargeRecordActivity.class);
        // A 200 transfer and a 500 card are made through the API after the screen has opened, so
        // each list is refreshed to show them.
        call("agent_transfer", "{\"amount\":200,\"to_mobile\":\"2348035550000\"}");
        call("agent_buy_charge_card", "{\"amount\":500}");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) records.findViewById(R.id.srl_recharge_cards_someone)).autoRefresh();
        assertTrue(screenText(firstRow(records, R.id.rv_recharge_cards_someone)).contains("2348035550000"));
        // swiping to the cards page selects its tab
        ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.vp_recharge_record)).setCurrentItem(1);
        assertEquals(1, ((TabLayout) records.findViewById(R.id.tl_recharge_record)).getSelectedTabPosition());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) records.findViewById(R.id.srl_recharge_cards_card)).autoRefresh();
        // The first card row opens that card's result screen, which shows the 500 amount.
        firstRow(records, R.id.rv_recharge_cards_card).performClick();
        RechargeCardResultActivity result = next(RechargeCardResultActivity.class);
        waitFor(() -> text(result, R.id.tv_recharge_card_result_amount).equals("\u20a6 500.00"));
    }
}
