/*
 * Tests the prize-code screens: checking, redeeming and settling codes on RedeemCodeActivity's
 * scratch and sports tabs, and the lists on RedeemStatusActivity. Each test seeds backend.sales
 * with a Prize or a won Bet, drives the screen, and checks both what is shown and what the app's
 * requests changed in the backend (balance, is_redeem, is_settled). check() types a code and
 * presses a button, and loggedInFromHome() opens a screen from a home tile after logging in.
 * wonSportsTicket() sells a ticket through the backend and marks the stored bet won.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldaria.android.agent.ui.activity.RedeemCodeActivity;
import com.zaldaria.android.agent.ui.activity.RedeemStatusActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;

import agent.ui.redeem.sports.HomeFragment;
import backend.AgentSales;

/** Checking, redeeming and settling prize codes, and the redeem records. */
public class RedeemTest extends AppTestCase {

    /**
     * Logs in first, because fromHome() opens the screen from a tile of the home page.
     */
    private Activity loggedInFromHome(int tile, Class<? extends Activity> screen) {
        logIn();
        return fromHome(tile, screen);
    }

    /** Types a code and presses the button, as a person does, more than 700 ms after the last press. */
    private static void check(Activity redeem, int input, String code, int button) {
        pause();
        type(redeem, input, code);
        redeem.findViewById(button).performClick();
    }

    private AgentSales.Bet wonSportsTicket() {
        // agent_buy_sports answers with the new bet's id, and the bet is then found among
        // backend.sales.bets; get() throws if no bet has that id.
        long id = call("agent_buy_sports", "{\"amount\":1000}").get("id").getAsLong();
        AgentSales.Bet bet = backend.sales.bets.values().stream().filter(b -> b.id == id).findFirst().get();
        // These fields are set on the bet object held in the backend's map, so later requests
        // about this ticket see it as won with a prize of 2500.
        bet.win_state = 1;
        bet.prz_amount = 2500;
        return bet;
    }

    @Test
    public void scratchCodesTooShortOrLosingAreShownSo() {
        Activity redeem = loggedInFromHome(R.id.ll_home_online_redeem_code, RedeemCodeActivity.class);
        // A prize amount of 0 is what makes this code a losing one.
        backend.sales.prizes.put("LOSE1234", new AgentSales.Prize("LOSE1234", "Lucky Seven", 0));
        // The two-character code is refused on the screen itself, with the input hint shown as a
        // toast, so no wait is needed.
        check(redeem, R.id.et_redeem_code_scratch, "12", R.id.btn_redeem_code_check_scratch);
        assertEquals(redeem.getString(R.string.redeem_code_edit_hint_scratch), toast());
        check(redeem, R.id.et_redeem_code_scratch, "LOSE1234", R.id.btn_redeem_code_check_scratch);
        // A code of full length goes to the backend, so the lost status appears only after the
        // answer comes back.
        waitFor(() -> text(redeem, R.id.tv_redeem_code_status_scratch).equals(redeem.getString(R.string.redeem_code_status_you_lost)));
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.btn_redeem_code_return_scratch).getVisibility());
    }

    @Test
    public void winningScratchCodeIsRedeemedThenSettled() {
        Activity redeem = loggedInFromHome(R.id.ll_home_online_redeem_code, RedeemCodeActivity.class);
        // A prize of 500, which redeeming should add to the seeded balance.
        backend.sales.prizes.put("WIN12345", new AgentSales.Prize("WIN12345", "Lucky Seven", 500));
        check(redeem, R.id.et_redeem_code_scratch, "WIN12345", R.id.btn_redeem_code_check_scratch);
        waitFor(() -> redeem.findViewById(R.id.btn_redeem_code_redeem_scratch).getVisibility() == View.VISIBLE);
        assertEquals(redeem.getString(R.string.redeem_code_status_you_won), text(redeem, R.id.tv_redeem_code_status_scratch));

        redeem.findViewById(R.id.btn_redeem_code_redeem_scratch).performClick();
        waitFor(() -> redeem.findViewById(R.id.btn_redeem_code_settled_scratch).getVisibility() == View.VISIBLE);
        // Redeeming adds the prize to the agent: 10000 + 500 = 10500.
        assertEquals(10500, backend.agents.get("8030000001").balance, 0.001);

        redeem.findViewById(R.id.btn_redeem_code_settled_scratch).performClick();
        // Settling only goes ahead once its confirmation dialog is accepted.
        confirmDialog();
        waitFor(() -> redeem.getString(R.string.redeem_code_status_settled_tips).equals(toast()));
        // Settling marks the stored prize, not a copy, so is_settled is read straight from the
        // map.
        assertEquals(1, backend.sales.prizes.get("WIN12345").is_settled);

        // the next code checked shows no prize of the last one
        backend.sales.prizes.put("LOSE1234", new AgentSales.Prize("LOSE1234", "Lucky Seven", 0));
        // The check button has to come back before a second code can be checked.
        waitFor(() -> redeem.findViewById(R.id.btn_redeem_code_check_scratch).getVisibility() == View.VISIBLE);
        check(redeem, R.id.et_redeem_code_scratch, "LOSE1234", R.id.btn_redeem_code_check_scratch);
        waitFor(() -> text(redeem, R.id.tv_redeem_code_status_scratch).equals(redeem.getString(R.string.redeem_code_status_you_lost)));
        // The win field is empty, so the 500 of the code checked before does not carry over.
        assertEquals("", text(redeem, R.id.tv_redeem_code_win_scratch));
    }

    @Test
    public void redeemedScratchCodeOffersToSettle() {
        Activity redeem = loggedInFromHome(R.id.ll_home_online_redeem_code, RedeemCodeActivity.class);
        // is_return set to 1 before the check makes this a code already redeemed, so the screen
        // offers the settle button straight away.
        AgentSales.Prize prize = new AgentSales.Prize("DONE1234", "Gold Rush", 300);
        prize.is_return = 1;
        backend.sales.prizes.put("DONE1234", prize);
        check(redeem, R.id.et_redeem_code_scratch, "DONE1234", R.id.btn_redeem_code_check_scratch);
        waitFor(() -> redeem.findViewById(R.id.btn_redeem_code_settled_scratch).getVisibility() == View.VISIBLE);
        assertEquals(redeem.getString(R.string.redeem_code_redeemed), text(redeem, R.id.tv_redeem_code_status_scratch));
    }

    @Test
    public void winningSportsCodeIsRedeemedThenSettled() {
        Activity redeem = loggedInFromHome(R.id.ll_home_online_redeem_code, RedeemCodeActivity.class);
        AgentSales.Bet bet = wonSportsTicket();
        ((TabLayout) redeem.findViewById(R.id.tl_redeem_code)).getTabAt(1).select();
        // "SP123" is refused on the screen with the sports hint as a toast.
        check(redeem, R.id.et_redeem_code_sports, "SP123", R.id.btn_redeem_code_check_sports);
        assertEquals(redeem.getString(R.string.redeem_code_edit_hint_sports), toast());
        check(redeem, R.id.et_redeem_code_sports, bet.code, R.id.btn_redeem_code_check_sports);
        waitFor(() -> redeem.findViewById(R.id.btn_redeem_code_redeem_sports).getVisibility() == View.VISIBLE);

        redeem.findViewById(R.id.btn_redeem_code_redeem_sports).performClick();
        // Redeeming sets is_redeem on the stored bet; the settle button is awaited separately
        // because it shows after the answer is handled.
        waitFor(() -> bet.is_redeem == 1);
        waitFor(() -> redeem.findViewById(R.id.btn_redeem_code_settled_sports).getVisibility() == View.VISIBLE);
        redeem.findViewById(R.id.btn_redeem_code_settled_sports).performClick();
        confirmDialog();
        waitFor(() -> bet.is_settled == 1);
    }

    @Test
    public void scratchRecordsListThePrizesRedeemedWithinTheDatesAndSettleThem() {
        Activity status = loggedInFromHome(R.id.ll_home_online_redeem_status, RedeemStatusActivity.class);
        backend.sales.prizes.put("WIN12345", new AgentSales.Prize("WIN12345", "Lucky Seven", 500));
        // The code is redeemed through a backend request rather than the screen, so the record
        // exists before the list is queried.
        call("agent_scratch_redeem", "{\"ticket_code\":\"WIN12345\",\"action\":\"redeem\"}");
        status.findViewById(R.id.tv_redeem_status_scratch_filter_query).performClick();
        View row = firstRow(status, R.id.rv_redeem_status_scratch);
        assertTrue(screenText(row).contains("WIN12345"));
        androidx.recyclerview.widget.RecyclerView rows = status.findViewById(R.id.rv_redeem_status_scratch);
        // An end date two days back leaves out today's redeem, so the query must come back with no
        // rows.
        java.util.Calendar twoDaysAgo = java.util.Calendar.getInstance();
        twoDaysAgo.add(java.util.Calendar.DAY_OF_MONTH, -2);
        status.findViewById(R.id.tv_redeem_status_scratch_filter_end_date).performClick();
        pickDate(twoDaysAgo);
        // Spaces the query press from the date picking before it.
        pause();
        status.findViewById(R.id.tv_redeem_status_scratch_filter_query).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        status.findViewById(R.id.tv_redeem_status_scratch_filter_end_date).performClick();
        // Moving the end date back to today lets the record show again for the settle step.
        pickDate(java.util.Calendar.getInstance());
        pause();
        status.findViewById(R.id.tv_redeem_status_scratch_filter_query).performClick();
        row = firstRow(status, R.id.rv_redeem_status_scratch);
        // Settling from the list is done by tapping the row's status and confirming.
        row.findViewById(R.id.tv_redeem_status_scratch_item_status).performClick();
        confirmDialog();
        waitFor(() -> backend.sales.prizes.get("WIN12345").is_settled == 1);
    }

    @Test
    public void recordsOpenOnTheTabAskedAndFollowTheSwipedPage() {
        logIn();
        // The records answer carries an empty object in data, with no records in it.
        backend.handlers.put("agent_sports_redeem_records", call -> new com.google.gson.JsonObject());
        // Starting on page 1 must open the pager on that page rather than on the first.
        RedeemStatusActivity.start(home(HomeFragment.class), 1);
        RedeemStatusActivity status = next(RedeemStatusActivity.class);
        ViewPager pager = status.findViewById(R.id.vp_redeem_status);
        assertEquals(1, pager.getCurrentItem());
        // an answer without records shows that there are none
        status.findViewById(R.id.tv_redeem_status_sports_filter_query).performClick();
        waitFor(() -> screenText(status.findViewById(R.id.sl_redeem_status_sports)).contains(status.getString(R.string.status_layout_no_data)));
        // Moving the pager must move the tab selection with it.
        pager.setCurrentItem(0);
        assertEquals(0, ((TabLayout) status.findViewById(R.id.tl_redeem_status)).getSelectedTabPosition());
    }

    @Test
    public void sportsRecordOpensTheRedeemScreenWithItsCode() {
        Activity status = loggedInFromHome(R.id.ll_home_online_redeem_status, RedeemStatusActivity.class);
        AgentSales.Bet bet = wonSportsTicket();
        // The won ticket is redeemed through the backend before the sports records are listed.
        call("agent_sports_redeem", "{\"code\":\"" + bet.code + "\",\"action\":\"redeem\"}");
        ((TabLayout) status.findViewById(R.id.tl_redeem_status)).getTabAt(1).select();
        status.findViewById(R.id.tv_redeem_status_sports_filter_query).performClick();
        firstRow(status, R.id.rv_redeem_status_sports).performClick();
        RedeemCodeActivity redeem = next(RedeemCodeActivity.class);
        // Spaces in the field are stripped before comparing, so the code is matched whatever
        // grouping the field shows.
        assertEquals(bet.code, text(redeem, R.id.et_redeem_code_sports).replace(" ", ""));
    }
}
