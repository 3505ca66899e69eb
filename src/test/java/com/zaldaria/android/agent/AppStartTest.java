/*
 * Runs the launcher screen end to end: the consent dialog, the network fetch of client id and
 * config, and the start of Home. Each check waits on the main looper through waitFor, so backend
 * answers arrive before the assertions read their results.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.SplashActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app as a person opens it: the launcher asks for consent, fetches the client id and the
 * config, and opens Home. Run alone, it prints each screen it reaches.
 */
public class AppStartTest extends AppTestCase {

    @Test
    public void launcherAsksConsentThenReachesHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        print(splash.get());
        // The consent dialog is the last dialog shown after setup, so the test takes it from
        // ShadowDialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        print("consent dialog", ((TextView) consent.findViewById(R.id.tv_dialog_no_title)).getText());
        // Confirming consent is what lets the splash screen go on to fetch the client id and
        // config.
        consent.findViewById(R.id.tv_common_confirm).performClick();

        // Starting Home comes only after the backend answers, so the test waits until an activity
        // start is recorded.
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The client id is stored in a static field of the application, which AppTestCase resets
        // to null before each test.
        assertTrue(AppApplication.cid.startsWith("client-"));
        MMKV mmkv = MMKV.defaultMMKV();
        // The config answer is saved in the default MMKV store, so the values are read from there.
        assertEquals("*321#", mmkv.decodeString("ussdNumber"));
        assertEquals(0.05, mmkv.decodeDouble("sportsCommissionRatio"), 1e-9);

        // Home is built from the intent the splash screen started, so it gets the extras the app
        // passed.
        Activity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        waitFor(() -> screenText(homeActivity).contains("Tv home login") || screenText(homeActivity).length() > 0);
        print(homeActivity);
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), screenText(activity));
    }

    private static void print(String title, CharSequence text) {
        System.out.println("== " + title + "\n" + text);
    }
}
