/*
 * Sells sports tickets from the Sports tab and checks the amount range, the balance, the search in
 * the records list, and a ticket's result, share and cancel. sportsTab() writes the amount range
 * and commission ratio into the default MMKV store before logging in, and the tests expect the
 * screens to apply them. soldTicket() sells a ticket through the backend and returns the stored
 * bet, which the tests then read as the app changes it.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Button;

import com.tencent.mmkv.MMKV;
import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.SportsRecordListActivity;
import com.zaldaria.android.agent.ui.activity.SportsResultActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;

import agent.ui.redeem.sports.SportsFragment;
import backend.AgentSales;

/** Selling sports tickets, their records, one ticket's result, and cancelling it. */
public class SportsTest extends AppTestCase {

    /** The Sports tab of a logged-in agent, with the range and commission the app config gave. */
    private HomeActivity sportsTab() {
        // Written before logIn() so the values are in place when the tab opens.
        MMKV.defaultMMKV().encode("sportsAmountRange", "100-50,000");
        MMKV.defaultMMKV().encode("sportsCommissionRatio", 0.05);
        logIn();
        return home(SportsFragment.class);
    }

    private static void sell(Activity home, String amount) {
        pause();
        type(home, R.id.et_sports_select_amount, amount);
        home.findViewById(R.id.btn_sports_next).performClick();
    }

    private AgentSales.Bet soldTicket() {
        long id = call("agent_buy_sports", "{\"amount\":1000}").get("id").getAsLong();
        return backend.sales.bets.values().stream().filter(b -> b.id == id).findFirst().get();
    }

    @Test
    public void withoutAStoredRangeTheAmountGoesOnToTheSale() {
        logIn();
        HomeActivity home = home(SportsFragment.class);
        sell(home, "1000");
        dialogWith(R.id.btn_sports_buy_dialog_confirm);
    }

    @Test
    public void ticketIsSoldWithinTheRangeAndTheBalance() {
        HomeActivity home = sportsTab();
        // 99 is below the stored minimum of 100, so the sale is refused with a toast naming the
        // range.
        sell(home, "99");
        assertEquals(home.getString(R.string.sports_amount_range, "100 and 50,000"), toast());

        // 20000 is more than the starting balance of 10000; confirming the dialog leads to the
        // deposit screen instead of a sale.
        sell(home, "20000");
        confirmDialog();
        next(DepositActivity.class);

        sell(home, "1000");
        Button confirm = (Button) dialogWith(R.id.btn_sports_buy_dialog_confirm).findViewById(R.id.btn_sports_buy_dialog_confirm);
        // 5% of 1000 is 50.00, shown as the agent's gain on the confirm dialog.
        assertTrue(screenText(confirm.getRootView()).contains("+\u20a6 50.00"));
        confirm.performClick();
        SportsResultActivity result = next(SportsResultActivity.class);
        // The balance loses the stake and gains the commission: 10000 - 1000 + 50 = 9050.
        assertEquals(9050, backend.agents.get("8030000001").balance, 0.001);
        waitFor(() -> text(result, R.id.tv_sports_result_amount).contains("1,000"));
    }

    @Test
    public void recordsAreSearchedAndOpenTheTicket() {
        HomeActivity home = sportsTab();
        AgentSales.Bet bet = soldTicket();
        // A second ticket, so the search has to narrow the list down to one row.
        soldTicket();
        home.findViewById(R.id.iv_toolbar_refresh_record).performClick();
        SportsRecordListActivity records = next(SportsRecordListActivity.class);
        // Waits for the list to load before the search text is typed.
        firstRow(records, R.id.rv_sports_record_list);
        type(records, R.id.et_sports_record_list_find, bet.share_url);
        records.findViewById(R.id.tv_sports_record_list_query).performClick();
        androidx.recyclerview.widget.RecyclerView rows = records.findViewById(R.id.rv_sports_record_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        firstRow(records, R.id.rv_sports_record_list).performClick();
        next(SportsResultActivity.class);
    }

    @Test
    public void resultIsSharedAndTheTicketCancelled() {
        HomeActivity home = sportsTab();
        AgentSales.Bet bet = soldTicket();
        // Opens the result screen straight from the bet's id, not from the records list.
        SportsResultActivity.start(home, bet.id);
        SportsResultActivity result = next(SportsResultActivity.class);
        waitFor(() -> text(result, R.id.tv_sports_result_amount).contains("1,000"));
        result.findViewById(R.id.ll_sports_result_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bet.share_url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        result.findViewById(R.id.btn_sports_result_cancel).performClick();
        dialogWith(R.id.btn_sports_cancel_dialog_confirm).findViewById(R.id.btn_sports_cancel_dialog_confirm).performClick();
        // Cancelling sets the stored bet's status to -1, and the balance is back at the starting
        // 10000.
        waitFor(() -> bet.status == -1);
        assertEquals(10000, backend.agents.get("8030000001").balance, 0.001);
    }
}
