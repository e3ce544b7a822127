/*
 * Runs the game without assertions. Robolectric starts AndroidLauncher, the main looper idles for
 * the game time given by the seconds system property (12 by default), and the simple class name of
 * the screen then showing is printed. ShadowLog.stream sends Android log output to standard
 * output.
 */
package com.games.katarsis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

/** Starts the game for -Dseconds of game time (the README's start command); not part of the tests. */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        double seconds = Double.parseDouble(System.getProperty("seconds", "12"));
        AndroidLauncher app = Robolectric.setupActivity(AndroidLauncher.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        Screen screen = ((Game) app.getApplicationListener()).getScreen();
        System.out.println("After " + seconds + " s the game shows " + screen.getClass().getSimpleName());
    }
}
