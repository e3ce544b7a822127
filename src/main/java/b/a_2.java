package b;

import com.games.katarsis.scheduling.Scheduler;

/** Holds the game's scheduler and hands work to it. */
public class a_2 {
    private static Scheduler scheduler;

    public static void a(Scheduler s) {
        scheduler = s;
    }

    public static void b(Runnable r) {
        if (scheduler.isIdle()) r.run();
        else scheduler.post(r);
    }
}
