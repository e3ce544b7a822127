package com.games.katarsis.scheduling;

/** Holds the game's scheduler and hands work to it. */
public class SchedulerHolder {
    private static Scheduler scheduler;

    public static void setScheduler(Scheduler s) {
        scheduler = s;
    }

    public static void post(Runnable r) {
        if (scheduler.isIdle()) r.run();
        else scheduler.post(r);
    }
}
