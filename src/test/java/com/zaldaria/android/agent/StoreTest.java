/*
 * Tests the scratch-card store tab: the games on sale, the cart total, buying within or beyond the
 * balance, select all, an empty refresh and the commission tips. row() waits for the store list to
 * have a laid-out row at a position before a test touches it. The buy tests read the balance of
 * the seeded agent, who starts at 10000.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;

import agent.ui.redeem.sports.StoreFragment;

/** The scratch-card store, and the batches and cards the agent bought. */
public class StoreTest extends AppTestCase {

    /**
     * getChildAt counts attached child views, so the wait covers the adapter being set, having
     * enough items and having laid out that many rows.
     */
    private static View row(HomeActivity home, int list, int position) {
        RecyclerView rows = home.findViewById(list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > position && rows.getChildCount() > position);
        return rows.getChildAt(position);
    }

    @Test
    public void storeListsTheGamesOnSaleInOrderAndBuysTheChosenOnes() {
        logIn();
        HomeActivity home = home(StoreFragment.class);
        View first = row(home, R.id.rv_store, 0);
        RecyclerView rows = home.findViewById(R.id.rv_store);
        // Exactly two games are expected, with "Lucky Seven" first and "Gold Rush" second.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Lucky Seven", ((TextView) first.findViewById(R.id.tv_store_item_name)).getText().toString());
        assertEquals("Gold Rush", ((app.agent.adapters.StoreAdapter) rows.getAdapter()).games.get(1).getName());

        ((CheckBox) first.findViewById(R.id.cb_store_item_check)).setChecked(true);
        // Checking only the first game makes the total 9,500.00.
        assertEquals("9,500.00", text(home, R.id.tv_store_total));

        home.findViewById(R.id.btn_store_buy).performClick();
        waitFor(() -> "Purchase successful".equals(toast()));
        // 10000 - 9500 = 500 is left after the purchase.
        assertEquals(500, backend.agents.get("8030000001").balance, 0.001);
        next(HomeActivity.class);
    }

    @Test
    public void buyingMoreThanTheBalanceIsRefused() {
        logIn();
        HomeActivity home = home(StoreFragment.class);
        row(home, R.id.rv_store, 0);
        // Selecting all games costs more than the 10000 balance, so the purchase is refused and
        // nothing is taken.
        home.findViewById(R.id.btn_store_all).performClick();
        home.findViewById(R.id.btn_store_buy).performClick();
        waitFor(() -> "Insufficient balance".equals(toast()));
        assertEquals(10000, backend.agents.get("8030000001").balance, 0.001);
    }

    @Test
    public void selectAllReachesEveryGameAndARefreshWithNoneOnSaleEmptiesTheList() {
        // a game listed twice, among the happy games too
        backend.sales.happyGames.add(backend.sales.games.get(0));
        // The game added above is the same object as the first game, so it shows up in both lists.
        logIn();
        HomeActivity home = home(StoreFragment.class);
        row(home, R.id.rv_store, 0);
        home.findViewById(R.id.btn_store_all).performClick();
        RecyclerView rows = home.findViewById(R.id.rv_store);
        // After select all, the cart entry under key 40002 is checked.
        assertTrue(((app.agent.adapters.StoreAdapter) rows.getAdapter()).cartItems.get(40002).isCheck());

        // Both lists are cleared of games on sale, so the refresh has nothing to list.
        backend.sales.games.forEach(game -> game.is_sale = 0);
        backend.sales.happyGames.forEach(game -> game.is_sale = 0);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) home.findViewById(R.id.srl_store)).autoRefresh();
        waitFor(() -> rows.getChildCount() == 0);
        assertTrue(screenText(home.findViewById(R.id.sl_store)).contains(home.getString(R.string.status_layout_no_data)));
    }

    @Test
    public void commissionTipsExplainTheTiers() {
        // No logIn() here; the test only needs the list loaded and the tips dialog to open.
        HomeActivity home = home(StoreFragment.class);
        row(home, R.id.rv_store, 0);
        home.findViewById(R.id.ll_store_commission_tips).performClick();
        String tips = screenText(dialogWith(R.id.tv_common_confirm).getWindow().getDecorView());
        // The dialog text is passed as the failure message, so a failing run shows the whole text.
        assertTrue(tips, tips.contains("10,000") && tips.contains("5"));
    }
}
