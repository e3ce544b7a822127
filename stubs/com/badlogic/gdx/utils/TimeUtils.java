// Stand-in for the engine's TimeUtils: time from the host's clock (SystemClock).
package com.badlogic.gdx.utils;

import android.os.SystemClock;

public final class TimeUtils {
    public static long millis() {
        return SystemClock.uptimeMillis();
    }

    public static long timeSinceMillis(long prevMillis) {
        return millis() - prevMillis;
    }

    public static long nanoTime() {
        return SystemClock.uptimeMillis() * 1_000_000;
    }
}
