package com.quarator.byksellpad.util;

import android.os.SystemClock;

public class ClickGuard {
    /** Taps closer together than this (ms) count as one. */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when the previous tap was less than MIN_CLICK_INTERVAL ago. Every call that is not
     * rapid starts a new interval.
     */
    public static synchronized boolean isRapidClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
