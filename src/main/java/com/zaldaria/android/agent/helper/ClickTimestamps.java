package com.zaldaria.android.agent.helper;

/**
 * When the last two back presses on Home happened (uptime in ms), oldest first.
 */
public final class ClickTimestamps {

    public static final long[] TIME_ARRAY = new long[2];

    private ClickTimestamps() {
    }
}
