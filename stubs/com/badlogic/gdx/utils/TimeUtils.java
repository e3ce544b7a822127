// Stand-in for the engine's TimeUtils: time from the host's clock (SystemClock).
package com.badlogic.gdx.utils;

import android.os.SystemClock;

public final class TimeUtils {
    public static long a() {
        return SystemClock.uptimeMillis();
    }

    public static long c(long prevMillis) {
        return a() - prevMillis;
    }

    public static long nanoTime() {
        return SystemClock.uptimeMillis() * 1_000_000;
    }
}
