/*
 * Drives the agent app's record screens under Robolectric: the deposit and withdrawal lists, the
 * fund statement and the commission statement. Each test logs in through tab(), seeds the
 * in-process backend with call() requests, then opens a screen from the Me or Home tab and checks
 * its rows, paging and details. To make a request fail, a test swaps an entry in backend.handlers
 * for one that throws. AgentBackend.answer then replies with code 2 and "Bad request", which the
 * app shows as a toast. A swapped handler is put back only where the test goes on to need it.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.zaldaria.android.agent.ui.activity.CommissionStatementActivity;
import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawDetailsActivity;
import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawListActivity;
import com.zaldaria.android.agent.ui.activity.FinancialDetailsActivity;
import com.zaldaria.android.agent.ui.activity.FinancialListActivity;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;

import java.util.Calendar;

import agent.ui.redeem.sports.HomeFragment;
import agent.ui.redeem.sports.MeFragment;

/** Deposit and withdrawal records, the fund statement, and the commission statement. */
public class RecordsTest extends AppTestCase {

    /**
     * Logs in before asking for the tab, since home() returns the HomeActivity showing the
     * fragment class given.
     */
    private HomeActivity tab(Class<?> tab) {
        logIn();
        return home(tab);
    }

    @Test
    public void depositRecordsShowThePaidDepositAndItsDetails() {
        HomeActivity me = tab(MeFragment.class);
        // Creates one deposit of 400; on its own it stays pending, so the next line marks it paid
        // before the list is opened.
        call("charge_by_yopay", "{\"money\":400,\"charge_type\":\"0\",\"is_agent\":1}");
        // Takes the first key of the pending map, so if more than one deposit is pending the order
        // of that map decides which one is paid.
        backend.sales.markPaid(backend.sales.pending.keySet().iterator().next());
        me.findViewById(R.id.rl_me_deposit_record).performClick();
        DepositOrWithdrawListActivity list = next(DepositOrWithdrawListActivity.class);
        // Amounts are shown with two decimals, so 400 is looked for as "400.00".
        assertTrue(screenText(firstRow(list, R.id.rv_deposit_or_withdraw_list)).contains("400.00"));
        firstRow(list, R.id.rv_deposit_or_withdraw_list).performClick();
        DepositOrWithdrawDetailsActivity details = next(DepositOrWithdrawDetailsActivity.class);
        assertEquals("Success", text(details, R.id.tv_deposit_or_withdraw_details_status));
    }

    @Test
    public void withdrawalRecordsShowTheWithdrawalsByPagesAgainAfterAFailedPage() {
        // Set before tab() logs in, because agent_login copies is_complete from this field into
        // its answer at login time.
        backend.agents.get("8030000001").isComplete = 2;
        HomeActivity me = tab(MeFragment.class);
        // 24 withdrawals of 10 and then one of 250 make 25 records, with the 250 newest and so
        // first; at 20 rows a page that is 20 rows now and 5 on the next page.
        for (int i = 0; i < 24; i++) {
            call("withdraw", "{\"money\":\"10\",\"type\":1,\"protected_password\":\"secret1\",\"is_agent\":1}");
        }
        call("withdraw", "{\"money\":\"250\",\"type\":1,\"protected_password\":\"secret1\",\"is_agent\":1}");
        me.findViewById(R.id.rl_me_withdraw_record).performClick();
        DepositOrWithdrawListActivity list = next(DepositOrWithdrawListActivity.class);
        assertTrue(screenText(firstRow(list, R.id.rv_deposit_or_withdraw_list)).contains("250.00"));
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rv_deposit_or_withdraw_list);
        assertEquals(20, rows.getAdapter().getItemCount());

        // the second page fails once, and the next pull asks for it again
        java.util.function.Function<backend.AgentBackend.Call, Object> logs = backend.handlers.get("get_agent_withdraw_logs");
        // Any RuntimeException from a handler becomes code 2 "Bad request" in AgentBackend.answer,
        // so this makes only the page request fail.
        backend.handlers.put("get_agent_withdraw_logs", call -> {
            throw new IllegalStateException();
        });
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = list.findViewById(R.id.srl_deposit_or_withdraw_list);
        layout.autoLoadMore();
        // Waits for both the toast and the layout's return to RefreshState.None, so the next
        // autoLoadMore starts from an idle layout.
        waitFor(() -> "Bad request".equals(toast()) && layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        backend.handlers.put("get_agent_withdraw_logs", logs);
        layout.autoLoadMore();
        // 25 (20 + 5) shows the failed second page was asked for again rather than skipped.
        waitFor(() -> rows.getAdapter().getItemCount() == 25);
    }

    @Test
    public void fundStatementListsEachMoveOfTheBalanceByPages() {
        HomeActivity me = tab(MeFragment.class);
        // As with the withdrawals, 24 transfers of 10 then one of 120 give 25 moves: 20 on the
        // first page, 5 on the second, the 120 on top.
        for (int i = 0; i < 24; i++) {
            call("agent_transfer", "{\"amount\":10,\"to_mobile\":\"2348035550000\"}");
        }
        call("agent_transfer", "{\"amount\":120,\"to_mobile\":\"2348035550000\"}");
        me.findViewById(R.id.rl_me_financial_details).performClick();
        FinancialListActivity list = next(FinancialListActivity.class);
        assertTrue(screenText(firstRow(list, R.id.rv_financial_list)).contains("120.00"));
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rv_financial_list);
        assertEquals(20, rows.getAdapter().getItemCount());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.findViewById(R.id.srl_financial_list)).autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 25);
        // The first row is the newest move, the 120 transfer, whose details must show "120.00".
        firstRow(list, R.id.rv_financial_list).performClick();
        FinancialDetailsActivity details = next(FinancialDetailsActivity.class);
        assertTrue(text(details, R.id.tv_financial_details_money).contains("120.00"));
    }

    @Test
    public void commissionStatementShowsTheMonthAndEarlierMonths() {
        HomeActivity home = tab(HomeFragment.class);
        // A single sale of 1000; the statement is expected to show it as a stake of 1,000.00 and a
        // commission of 50.00, that is 5% of it.
        call("agent_buy_sports", "{\"amount\":1000}");
        home.findViewById(R.id.ll_home_online_commission_statement).performClick();
        CommissionStatementActivity statement = next(CommissionStatementActivity.class);
        // The statement loads after the screen opens, hence the wait before the stake is read.
        waitFor(() -> text(statement, R.id.tv_commission_statement_monthly_commission).equals("50.00"));
        assertEquals("1,000.00", text(statement, R.id.tv_commission_statement_monthly_stake));

        // The right-hand button switches to the per-day grid, where today's row carries the 50.00.
        statement.findViewById(R.id.rb_commission_statement_right).performClick();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertTrue(gridDay(statement, today).contains("50.00"));

        statement.findViewById(R.id.tv_commission_statement_time_filter).performClick();
        // Calendar.add keeps the date valid: in January it moves to December of the year before,
        // and from March 31 it gives the last day of February.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        pickDate(lastMonth);
        waitFor(() -> text(statement, R.id.tv_commission_statement_monthly_commission).equals("0.00"));
        // The grid has one row per day of the shown month, so 28 to 31 rows depending on
        // lastMonth.
        assertEquals(lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH), statement.detailsAdapter.getItemCount());
        // Today's day number can be past the end of last month (the 31st against a 30-day month),
        // so it is capped at that month's last day.
        assertFalse(gridDay(statement, Math.min(today, lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH))).contains("50.00"));

        statement.findViewById(R.id.tv_commission_statement_time_filter).performClick();
        // Returning to the current month puts 50.00 back first, so the blank figures checked below
        // can only come from clearing, not from a month that had nothing.
        pickDate(Calendar.getInstance());
        waitFor(() -> text(statement, R.id.tv_commission_statement_monthly_commission).equals("50.00"));

        // a month whose figures don't come shows none of the last month's
        backend.handlers.put("get_agent_monthly_sale_statistics", call -> {
            // The monthly figures request now fails with "Bad request" for the rest of the test.
            throw new IllegalStateException();
        });
        // Spaces this press from the last one before opening the date picker again.
        pause();
        statement.findViewById(R.id.tv_commission_statement_time_filter).performClick();
        pickDate(lastMonth);
        waitFor(() -> "Bad request".equals(toast()));
        // After the failed load the commission is blank and the grid empty, rather than still
        // showing this month's 50.00 and its days.
        assertEquals("", text(statement, R.id.tv_commission_statement_monthly_commission));
        assertEquals(0, statement.detailsAdapter.getItemCount());
    }

    /** The grid's row for a day of the month picked, scrolled to. */
    private static String gridDay(CommissionStatementActivity statement, int day) {
        // Positions are 0-based and days 1-based, so day 15 is position 14; the scroll brings that
        // row into view and the looper is idled 50 ms so the layout runs and findViewByPosition
        // returns a view.
        androidx.recyclerview.widget.RecyclerView grid = statement.findViewById(R.id.rv_commission_statement_details);
        grid.scrollToPosition(day - 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        return screenText(grid.getLayoutManager().findViewByPosition(day - 1));
    }
}
