package com.zaldaria.android.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.AgentBackend;

import com.zaldaria.android.agent.app.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.manager.AppHolder;
import app.util.SessionStore;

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

    /** Logs the seeded agent in on the backend and keeps its session as the app does. */
    protected String logIn() {
        String sid = backend.answer("{\"sid\":\"\",\"req\":{\"name\":\"agent_login\",\"params\":"
                + "{\"user_name\":\"8030000001\",\"password\":\"secret1\"}}}");
        String session = com.google.gson.JsonParser.parseString(sid).getAsJsonObject()
                .getAsJsonObject("data").get("sid").getAsString();
        SessionStore.saveLogin(session, "8030000001", "secret1", 1);
        AppApplication.deviceId = session;
        return session;
    }

    /** The texts a person sees on the screen, top to bottom. */
    protected static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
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
