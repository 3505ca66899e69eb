/*
 * Drives the Me tab through withdrawing. Without saved bank details, the withdraw button leads to
 * the bank form, and saving them marks the agent's record on the test backend as complete. The
 * second test presets that flag and a held amount so withdraw opens directly, then checks the
 * limit and the balances after a request. Both tests start from a logged-in Me tab built by the
 * helper below.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;

import com.zaldaria.android.agent.ui.activity.BankInfoActivity;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.WithdrawActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;

import agent.ui.redeem.sports.MeFragment;

/** Bank info, the withdraw gate on it, and withdrawing. */
public class BankAndWithdrawTest extends AppTestCase {

    /**
     * Logs in before showing Me, so the buttons act for agent 8030000001, whose backend record the
     * tests read.
     */
    private HomeActivity me() {
        logIn();
        return home(MeFragment.class);
    }

    @Test
    public void withdrawAsksForBankInfoWhichIsSavedMasked() {
        HomeActivity me = me();
        me.findViewById(R.id.btn_me_withdraw).performClick();
        BankInfoActivity bank = next(BankInfoActivity.class);
        // The bank picker is opened only after the activity's bank list has been filled.
        waitFor(() -> bank.bankNGs != null);
        type(bank, R.id.tv_bank_info_numbers, "0123456789");
        bank.findViewById(R.id.tv_bank_info_banks).performClick();
        NumberPicker wheel = topWindow().findViewById(R.id.wv_banks_popup_select);
        wheel.setValue(1);
        // Setting the value in code fires no listener, so the change from row 0 to row 1 is
        // delivered by hand; confirm then writes that bank into the field.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        topWindow().findViewById(R.id.tv_banks_popup_select_confirm).performClick();
        assertEquals("Guaranty Trust Bank (058)", text(bank, R.id.tv_bank_info_banks));
        // the list opens on the bank chosen, which confirm keeps
        pause();
        bank.findViewById(R.id.tv_bank_info_banks).performClick();
        topWindow().findViewById(R.id.tv_banks_popup_select_confirm).performClick();
        assertEquals("Guaranty Trust Bank (058)", text(bank, R.id.tv_bank_info_banks));

        // Six digits are refused with the local error toast, while the ten-digit number below
        // saves.
        type(bank, R.id.tv_bank_info_numbers, "012345");
        bank.findViewById(R.id.btn_bank_info_save).performClick();
        assertEquals(bank.getString(R.string.bank_info_edit_error_tips), toast());
        type(bank, R.id.tv_bank_info_numbers, "0123456789");
        pause();
        bank.findViewById(R.id.btn_bank_info_save).performClick();
        waitFor(() -> "Bank information saved".equals(toast()));
        // A value of 2 in isComplete is what the second test presets so that withdraw skips the
        // bank form.
        assertEquals(2, backend.agents.get("8030000001").isComplete);

        bank.finish();
        me.findViewById(R.id.rl_me_bank_information).performClick();
        BankInfoActivity again = next(BankInfoActivity.class);
        // The saved number comes back masked: the first three and last three digits of 0123456789
        // stay, and the middle four show as stars.
        waitFor(() -> text(again, R.id.tv_bank_info_numbers).equals("012****789"));
    }

    @Test
    public void withdrawTakesAtMostTheWithdrawableAmount() {
        // Marking the record complete lets withdraw open directly; present holds 4000 of the 10000
        // balance, so 6000 is withdrawable.
        backend.agents.get("8030000001").isComplete = 2;
        backend.agents.get("8030000001").present = 4000;
        HomeActivity me = me();
        // The question icon opens a popup that has some text in it.
        me.findViewById(R.id.iv_me_withdrawable_question).performClick();
        assertTrue(topWindowText().length() > 0);
        me.findViewById(R.id.btn_me_withdraw).performClick();
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        type(withdraw, R.id.et_withdraw_amount, "7000");
        type(withdraw, R.id.et_withdraw_password, "secret1");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // 7000 is above the 6000 withdrawable, so the request is refused with this toast.
        waitFor(() -> "The amount is more than you can withdraw".equals(toast()));

        type(withdraw, R.id.et_withdraw_amount, "1500");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        waitFor(() -> "Withdrawal requested".equals(toast()));
        // 1500 comes off the 10000 balance, leaving 8500; with 4000 still held, the screen then
        // shows 4,500.00 as withdrawable.
        assertEquals(8500, backend.agents.get("8030000001").balance, 0.001);
        waitFor(() -> text(withdraw, R.id.tv_withdraw_withdrawable).contains("4,500.00"));
    }
}
