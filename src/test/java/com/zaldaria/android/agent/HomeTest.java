/*
 * Covers the home screen's bottom-tab pager, back-to-exit, the dashboard figures, the Me page,
 * password change, the about page, locked tiles, crash handling, relaunching into an existing
 * home, and the push token. Tab pages are checked by pager index: cards is 2, sports 3 and Me 4.
 * Figures come from the seeded agent 8030000001 on the test backend, which several tests change
 * before the screen reloads. Tests that do not call logIn check what a signed-out user sees.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.ui.activity.AboutActivity;
import com.zaldaria.android.agent.ui.activity.ChangePassActivity;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agentnga.R;
import com.livechatinc.inappchat.ChatWindowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import agent.ui.redeem.sports.HomeFragment;
import agent.ui.redeem.sports.MeFragment;
import agent.ui.redeem.sports.MyCardFragment;
import agent.ui.redeem.sports.SportsFragment;
import app.util.SessionStore;

/** Home's tabs, its dashboard, and Me with its balance, log out, password and contact pages. */
public class HomeTest extends AppTestCase {

    @Test
    public void launchOpensTheTabAndTwoBackPressesExit() {
        // Opening on the sports tab puts the pager at 3 and selects the matching navigation item.
        HomeActivity home = home(SportsFragment.class);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
        assertEquals(R.id.home_bottom_nav_sports, ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).getSelectedItemId());

        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_bottom_nav_me);
        // Selecting Me in the bottom bar moves the pager to page 4, so the bar and the pager stay
        // in step.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());

        // Lets two seconds of queued main-thread work run before the first press.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The first press only shows the exit hint, and one second later the screen is still open;
        // a second press at that point finishes it.
        home.onBackPressed();
        assertEquals(home.getString(R.string.home_exit_hint), toast());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(home.isFinishing());
    }

    @Test
    public void dashboardShowsTheAgentsIncomeAndOpensLiveChat() {
        logIn();
        HomeActivity home = home(HomeFragment.class);
        // Income figures show thousands separators and two decimals: the total is 2,500.00,
        // today's income 150.00 and today's count 3.
        waitFor(() -> text(home, R.id.tv_home_online_total_income).equals("2,500.00"));
        assertEquals("150.00", text(home, R.id.tv_home_online_today_income));
        assertEquals("3", text(home, R.id.tv_home_online_today_numbers));

        // The question icon opens the live chat window.
        home.findViewById(R.id.rl_home_online_question).performClick();
        next(ChatWindowActivity.class);
    }

    @Test
    public void meShowsBalanceAndWithdrawableThenLogsOut() {
        String sid = logIn();
        // Holding 2000 of the 10,000 balance is not seen until refresh; after it, withdrawable is
        // 10,000 − 2000 = 8,000.00, while the total stays 10,000.00.
        backend.agents.get("8030000001").present = 2000;
        HomeActivity home = home(MeFragment.class);
        assertEquals("10,000.00", text(home, R.id.tv_me_withdrawable));
        home.findViewById(R.id.iv_me_refresh).performClick();
        waitFor(() -> text(home, R.id.tv_me_withdrawable).equals("8,000.00"));
        assertEquals("10,000.00", text(home, R.id.tv_me_total_balance));
        assertEquals("8030000001", text(home, R.id.tv_me_phone));

        // Logging out after the confirm dialog removes the session on the backend, empties the
        // device id and the stored present value, and starts home again.
        home.findViewById(R.id.iv_me_logout).performClick();
        confirmDialog();
        waitFor(() -> !backend.sessions.containsKey(sid));
        waitFor(() -> AppApplication.deviceId == null || AppApplication.deviceId.isEmpty());
        assertEquals("", SessionStore.getPresent());
        next(HomeActivity.class);
    }

    @Test
    public void changePasswordChecksTheFieldsThenChangesIt() {
        logIn();
        home(MeFragment.class).findViewById(R.id.rl_me_change_password).performClick();
        Activity change = next(ChangePassActivity.class);
        // The new and repeated passwords differ, so the first message is the mismatch one. With a
        // three-character new password the length error shows even though the two still differ, so
        // length is checked first. Once both equal newpass2, the backend record changes.
        type(change, R.id.et_change_pass_login_original, "secret1");
        type(change, R.id.et_change_pass_login_new, "newpass1");
        type(change, R.id.et_change_pass_login_retry, "newpass2");
        change.findViewById(R.id.btn_change_pass_login).performClick();
        assertEquals(change.getString(R.string.change_pass_edit_simple), toast());

        type(change, R.id.et_change_pass_login_new, "abc");
        change.findViewById(R.id.btn_change_pass_login).performClick();
        assertEquals(change.getString(R.string.change_pass_edit_error), toast());

        type(change, R.id.et_change_pass_login_new, "newpass2");
        change.findViewById(R.id.btn_change_pass_login).performClick();
        waitFor(() -> backend.agents.get("8030000001").password.equals("newpass2"));
    }

    @Test
    public void aboutShowsTheContactsFromTheConfig() {
        // The about screen reads the contact details from MMKV under these keys and shows them
        // after some leading text, which is why the checks use endsWith.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("contactPhone", "+234 1 555");
        com.tencent.mmkv.MMKV.defaultMMKV().encode("contactEmail", "desk@agent.test");
        home(MeFragment.class).findViewById(R.id.rl_me_about_us).performClick();
        Activity about = next(AboutActivity.class);
        assertTrue(text(about, R.id.tv_about_phone).endsWith("+234 1 555"));
        assertTrue(text(about, R.id.tv_about_email).endsWith("desk@agent.test"));
    }

    @Test
    public void tilesAskForLoginAndLockedOnesExplainTheLock() {
        // Without a login, the redeem tile opens the login screen and the sports lock opens a
        // popup that mentions 5000.
        HomeActivity home = home(HomeFragment.class);
        home.findViewById(R.id.ll_home_online_redeem_code).performClick();
        next(com.zaldaria.android.agent.ui.activity.LoginActivity.class);

        home.findViewById(R.id.rl_home_online_sports_lock).performClick();
        assertTrue(topWindowText().contains("5000"));
    }

    @Test
    public void pullToRefreshBringsTheNewIncome() {
        logIn();
        HomeActivity home = home(HomeFragment.class);
        // The backend's total income is changed after the screen has loaded, so only the
        // pull-to-refresh can bring in 3,000.00.
        backend.agents.get("8030000001").totalIncome = 3000;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) home.findViewById(R.id.srl_home_online)).autoRefresh();
        waitFor(() -> text(home, R.id.tv_home_online_total_income).equals("3,000.00"));
    }

    @Test
    public void aCrashOpensTheCrashScreenWhichRestartsTheApp() throws InterruptedException {
        // Bugly's handler, next in line, would end the JVM here: the test takes the hand-on itself.
        app.base.CrashHandler handler = (app.base.CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // Replacing nextHandler lets the test see the throwable that the crash handler passes on;
        // joining the thread makes sure that hand-on has happened before the check.
        handler.nextHandler = (thread, throwable) -> handedOn[0] = throwable;
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        assertEquals("boom", handedOn[0].getMessage());

        // The crash screen shows the exception's class and message, and its restart button goes
        // through the restart screen to the splash screen.
        Activity crash = next(com.zaldaria.android.agent.ui.activity.CrashActivity.class);
        assertTrue(text(crash, R.id.tv_crash_result).contains("IllegalStateException: boom"));
        crash.findViewById(R.id.btn_crash_restart).performClick();
        next(com.zaldaria.android.agent.ui.activity.RestartActivity.class);
        next(com.zaldaria.android.agent.ui.activity.SplashActivity.class);
    }

    @Test
    public void cardsTabOpensBeforeTheFirstLogin() {
        HomeActivity home = home(MyCardFragment.class);
        // Without a login the cards tab can still be opened, at pager page 2.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    @Test
    public void launchReusesTheOneHomeOnTheTabAsked() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup();
        // launch starts home with the tab in its intent. The declared singleTask mode means the
        // existing activity receives that intent as a new intent, which moves the pager to Me at
        // 4.
        HomeActivity.launch(controller.get(), MeFragment.class);
        android.content.Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                controller.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        controller.newIntent(intent);
        assertEquals(4, ((ViewPager) controller.get().findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    @Test
    public void pushServiceKeepsTheNewTokenForLogin() {
        // A new push token is stored in SessionStore at once.
        new com.zaldaria.android.agent.ui.service.FcmReceiverService().onNewToken("token-1");
        assertEquals("token-1", app.util.SessionStore.getFirebaseToken());
    }
}
