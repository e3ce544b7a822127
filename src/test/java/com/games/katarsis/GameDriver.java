/*
 * Drives the real game under Robolectric: it builds the launcher activity and runs game frames by
 * advancing the paused main looper. It finds actors by reading the current screen's private
 * "stage" field and searching its actor tree for visible text. Touches and key presses go in as
 * Android events, and each is followed by 0.05 s of frames, so the game handles it before the next
 * call. await polls until a given screen class is shown.
 */
package com.games.katarsis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** Plays the game as a player does: AndroidLauncher, frames of host time, touches and keys. */
public class GameDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher app;

    public GameDriver() {
        // Sends Android log output to standard output, so game logs appear in the test output.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so the game is already
        // running when the constructor returns.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        app = controller.get();
    }

    public void run(double seconds) {
        // Advances the looper clock and runs all work due in that time, which is what moves the
        // game forward; seconds become whole milliseconds, so 0.05 gives 50 ms and 0.0005 gives 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public Screen screen() {
        return ((Game) app.getApplicationListener()).getScreen();
    }

    /** Runs frames until the given screen shows, at most 30 s of game time. */
    public <T> T await(Class<T> type) {
        // Checks, then waits 0.1 s, at most 300 times; if the screen never appears, the cast
        // throws ClassCastException, or returns null when no screen is set at all.
        for (int i = 0; i < 300 && !type.isInstance(screen()); i++) run(0.1);
        return type.cast(screen());
    }

    public static Object field(Object owner, String name) {
        try {
            // Walks up from the runtime class through its superclasses, so private fields declared
            // in a base class are found too; the nearest declaration with that name wins.
            for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(name)) {
                        f.setAccessible(true);
                        return f.get(owner);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no field " + name + " in " + owner);
    }

    public Stage stage() {
        return (Stage) field(screen(), "stage");
    }

    /** The visible label or text button showing the text (trimmed), or null. */
    public Actor find(String text) {
        Stage stage = stage();
        // Drawing lays out the tables first, so the positions that tap reads are current.
        stage.draw();
        return find(stage.root, text);
    }

    private static Actor find(Actor actor, String text) {
        // A hidden actor hides its whole subtree: none of its children are searched.
        if (!actor.isVisible()) return null;
        CharSequence shown = actor instanceof TextButton ? ((TextButton) actor).getText()
                : actor instanceof Label ? ((Label) actor).getText() : null;
        if (shown != null && shown.toString().trim().equals(text)) return actor;
        // Only Table children are descended into; the search is depth first and returns the first
        // match in child order.
        if (actor instanceof Table) {
            for (Actor child : ((Table) actor).children) {
                Actor found = find(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches the centre of the actor and lifts, as a tap of the player's finger. */
    public void tap(Actor actor) {
        press(actor);
        release(actor);
    }

    public void tap(String text) {
        Actor actor = find(text);
        if (actor == null) throw new AssertionError("nothing shows \"" + text + "\"");
        tap(actor);
    }

    public void press(Actor actor) {
        touch(MotionEvent.ACTION_DOWN, actor);
    }

    public void release(Actor actor) {
        touch(MotionEvent.ACTION_UP, actor);
    }

    private void touch(int action, Actor actor) {
        // Flips y, because stage y grows upward while Android touch y grows downward; with screen
        // height 480, an actor at y 100 and height 40 is touched at y 480 - 120 = 360.
        float x = actor.x + actor.width / 2, y = Gdx.graphics.getHeight() - (actor.y + actor.height / 2);
        long now = SystemClock.uptimeMillis();
        app.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Lets the game consume the event before the caller acts again.
        run(0.05);
    }

    public void keyDown(int code) {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        run(0.05);
    }

    public void keyUp(int code) {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        run(0.05);
    }

    /**
     * Press and release are separate events, each followed by 0.05 s of frames.
     */
    public void key(int code) {
        keyDown(code);
        keyUp(code);
    }
}
