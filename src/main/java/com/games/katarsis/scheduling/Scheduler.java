/*
 * Contract for posting Runnables and for asking whether the implementation is idle.
 */
package com.games.katarsis.scheduling;

public interface Scheduler {
    void post(Runnable runnable);
    boolean isIdle();
}
