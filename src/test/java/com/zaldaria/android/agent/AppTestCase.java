package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.AgentBackend;

import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.LoginActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import agent.ui.redeem.sports.HomeFragment;
import app.manager.AppHolder;

/**
 * Runs each test against a fresh backend stand-in on this machine, which the app is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected AgentBackend backend;

    @Before
    public void startBackend() throws IOException {
        backend = new AgentBackend().start(0);
        System.setProperty("agent.server", "http://127.0.0.1:" + backend.port() + "/");
        AppApplication.cid = null;
        AppApplication.deviceId = null;
        AppHolder.getInstance().activities.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main thread until the condition holds, as answers arrive from the backend. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next screen the app starts, checks which it is and opens it. */
    protected static <T extends Activity> T next(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        assertReachable(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Checks that a person can reach every control and every list row shown under the root on the
     * test's screen, scrolling where the screen scrolls, then scrolls back to the top.
     */
    protected static void assertReachable(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        reach(root, root);
        scrollBack(root);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void reach(View root, View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                View row = list.getLayoutManager().findViewByPosition(i);
                if (row == null) {
                    throw new AssertionError("row " + i + " of " + name(list) + " can't be reached");
                }
                seen(root, row, name(list) + " row " + i);
            }
            return;
        }
        if (view.isClickable() || view instanceof android.widget.EditText) {
            seen(root, view, name(view));
        }
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            // only the page on screen
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    reach(root, pager.getChildAt(i));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                reach(root, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Scrolls the view onto the screen, as a person would, and checks that enough of it shows to tap. */
    private static void seen(View root, View view, String name) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.graphics.Rect shown = new android.graphics.Rect();
        android.graphics.Rect screen = new android.graphics.Rect();
        root.getGlobalVisibleRect(screen);
        if (!view.getGlobalVisibleRect(shown) || !shown.intersect(screen)
                || shown.height() < Math.min(view.getHeight(), 24) || shown.width() < Math.min(view.getWidth(), 24) || view.getHeight() == 0) {
            throw new AssertionError(name + " can't be reached on a " + root.getWidth() + "x" + root.getHeight() + " screen");
        }
    }

    private static void scrollBack(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) view).scrollToPosition(0);
        } else if (view.canScrollVertically(-1)) {
            view.scrollTo(view.getScrollX(), 0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollBack(((ViewGroup) view).getChildAt(i));
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return view.getClass().getSimpleName() + " " + (view instanceof TextView ? ((TextView) view).getText() : "");
        }
    }

    /** Clicks the confirm button of the dialog on top. */
    protected static void confirmDialog() {
        dialogWith(R.id.tv_common_confirm).findViewById(R.id.tv_common_confirm).performClick();
    }

    /** Waits for the dialog on top to show, holding the view. */
    protected static Dialog dialogWith(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        assertReachable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits as a person does between two taps on one button, past its 700 ms double-tap guard. */
    protected static void pause() {
        try {
            Thread.sleep(750);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the date in the date picker dialog on top and confirms it. */
    protected static void pickDate(java.util.Calendar date) {
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.DatePicker wheel = datePicker(picker.getWindow().getDecorView());
        // a person can pick only days within the picker's range
        if (day(date.getTimeInMillis()) < day(wheel.getMinDate()) || day(date.getTimeInMillis()) > day(wheel.getMaxDate())) {
            throw new AssertionError(date.getTime() + " is out of the picker's range");
        }
        wheel.updateDate(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH), date.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int day(long millis) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTimeInMillis(millis);
        return date.get(java.util.Calendar.YEAR) * 10000 + date.get(java.util.Calendar.MONTH) * 100 + date.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private static android.widget.DatePicker datePicker(View view) {
        if (view instanceof android.widget.DatePicker) {
            return (android.widget.DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens Home on the tab, as HomeActivity.launch does for the app's screens. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static HomeActivity home(Class<?> tab) {
        HomeActivity.launch(RuntimeEnvironment.getApplication(), (Class) tab);
        return next(HomeActivity.class);
    }

    /** Taps a view of Home's first tab and opens the screen it starts. */
    protected static <T extends Activity> T fromHome(int view, Class<T> screen) {
        home(HomeFragment.class).findViewById(view).performClick();
        return next(screen);
    }

    /** Logs the seeded agent in from Home's login link; the login screen then opens Me. */
    protected static String logIn() {
        home(HomeFragment.class).findViewById(R.id.tv_home_login).performClick();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_login_phone, "8030000001");
        type(login, R.id.et_login_password, "secret1");
        login.findViewById(R.id.btn_login_commit).performClick();
        waitFor(login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return AppApplication.deviceId;
    }

    /** Sends one request to the backend in the logged-in agent's session, as another screen would have. */
    protected com.google.gson.JsonObject call(String name, String params) {
        String answer = backend.answer("{\"sid\":\"" + AppApplication.deviceId + "\",\"req\":{\"name\":\"" + name
                + "\",\"params\":" + params + "}}");
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    /** Waits for a list to show at least one row and gives the first. */
    protected static View firstRow(Activity activity, int list) {
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertReachable(activity.getWindow().getDecorView());
        return rows.getChildAt(0);
    }

    /** The texts a person sees on the screen, top to bottom. */
    protected static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** The texts of the window on top, such as a popup. */
    protected static String topWindowText() {
        return screenText(topWindow());
    }

    protected static View topWindow() {
        Object windows = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(AppTestCase.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        assertReachable(roots.get(roots.size() - 1));
        return roots.get(roots.size() - 1);
    }

    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
