/*
 * Drives mission 0 end to end through GameDriver. start walks the menus into GameScreen. The
 * helpers then reach into the running world to find entities by their Label text, move the plane's
 * Box2D body directly and advance game time in fixed steps. Before play starts, every .ogg asset
 * is swapped for a Sound proxy that records each call into sounds, so the tests assert on audio by
 * counting log entries. The plane is placed just before a target so each case plays out in under a
 * second or two of game time.
 */
package com.games.katarsis;

import static org.junit.Assert.*;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.games.katarsis.component.Label;
import com.games.katarsis.component.Stance;
import com.games.katarsis.mapper.StanceMapper;
import com.games.katarsis.progress.LevelRecord;
import com.games.katarsis.progress.PlayerProgress;
import com.games.katarsis.screen.*;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** Mission 0 played through AndroidLauncher with touches and keys; the plane is placed to reach a spot quickly. */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {
    /**
     * Driver for the current test; start replaces it.
     */
    private GameDriver d;
    /**
     * Current GameScreen; tests reassign it whenever they come back from level selection, since
     * that yields a new screen.
     */
    private GameScreen game;
    /**
     * Every call on a proxied sound, logged as name.method() or name.method[args]; for example
     * play(0.6f) on miss becomes miss.play[0.6].
     */
    private final List<String> sounds = new ArrayList<>();

    /** Main menu, level selection, the tutorial the first time, then mission 0; optionally waits out the countdown. */
    private void start(boolean countdown) {
        d = new GameDriver();
        MainMenuScreen menu = d.await(MainMenuScreen.class);
        @SuppressWarnings("unchecked")
        Map<String, Object> assets = (Map<String, Object>) GameDriver.field(GameDriver.field(menu, "assets"), "assets");
        // Walks a copy of the keys because the loop writes into the same map.
        for (String key : new ArrayList<>(assets.keySet())) {
            if (!key.endsWith(".ogg")) continue;
            // Base name without folder or .ogg suffix, so sounds/beep.ogg gives beep.
            String name = key.substring(key.lastIndexOf('/') + 1, key.length() - 4);
            assets.put(key, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Sound.class},
                    (p, m, a) -> {
                        // Arrays.toString puts arguments in brackets, which is why logged calls
                        // read play[0.6], while calls without arguments get ().
                        sounds.add(name + "." + m.getName() + (a == null ? "()" : Arrays.toString(a)));
                        return null;
                    }));
        }
        // The first play leaves the main menu; the second starts the selected mission from level
        // selection.
        d.tap("play");
        d.await(LevelSelectionScreen.class);
        d.tap("play");
        d.await(TutorialScreen.class);
        // On the tutorial, next pages on and play then starts the mission.
        d.tap("next");
        d.tap("play");
        game = d.await(GameScreen.class);
        // 2.9 s outlasts the countdown's four 700 ms steps (2.8 s) that
        // countdownPausesPlayThenControlsWork measures.
        if (countdown) d.run(2.9);
    }

    /**
     * Reads a member of the screen's world object, such as its engine or camera.
     */
    private Object world(String name) {
        return GameDriver.field(GameDriver.field(game, "world"), name);
    }

    /**
     * Scans the engine's entities on every call, so the result reflects removals such as a
     * destroyed plane or a passed UFO; entities without a Label are skipped.
     */
    private List<Entity> named(String text) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : ((PooledEngine) world("engine")).getEntities()) {
            Label label = Components.names.get(e);
            if (label != null && label.text.equals(text)) found.add(e);
        }
        return found;
    }

    private Entity plane() {
        List<Entity> planes = named("airplane");
        // Null once the plane entity is gone, which the crash checks rely on.
        return planes.isEmpty() ? null : planes.get(0);
    }

    private Body body(Entity e) {
        return Components.bodies.get(e).body;
    }

    private void place(float x, float y, float vx) {
        // Sets the body directly rather than through physics: angle 0 keeps it level, and the next
        // line zeroes its vertical speed.
        body(plane()).setTransform(new Vector2(x, y), 0);
        body(plane()).setLinearVelocity(vx, 0);
    }

    /** Flies the plane level past beacon n (0..2) of mission 0, dy above its centre. */
    private void through(int n, float dy) {
        Vector2 at = body(named("beacon").get(n)).getPosition();
        // Starting 6 units before the beacon at 20 units/s, the 0.6 s run covers about 12 units,
        // so the plane ends up roughly 6 units past it.
        place(at.x - 6, at.y + dy, 20);
        d.run(0.6);
    }

    private void through(int n) {
        through(n, 0);
    }

    private int count(String sound) {
        int n = 0;
        // Counts exact matches only, so the argument text must match the logged form.
        for (String s : sounds) if (s.equals(sound)) n++;
        return n;
    }

    private Object widget(String name) {
        return GameDriver.field(game, name);
    }

    private float camera() {
        return ((OrthographicCamera) world("camera")).position.x;
    }

    private void awaitShown(String text) {
        // Polls in steps of 0.1 s, at most 40 of them (4 s of game time), before asserting that
        // the text appeared.
        for (int i = 0; i < 40 && d.find(text) == null; i++) d.run(0.1);
        assertNotNull(text, d.find(text));
    }

    private LevelRecord record() {
        // Loads from storage on each call, so it shows what the game actually saved for mission id
        // 0.
        return PlayerProgress.load().records.get("0");
    }

    @Test
    public void countdownPausesPlayThenControlsWork() {
        // Does not wait out the countdown, so the whole Ready, 3, 2, 1 sequence is sampled.
        start(false);
        CountdownTable countdown = (CountdownTable) widget("countdown");
        com.badlogic.gdx.scenes.scene2d.ui.Label label = (com.badlogic.gdx.scenes.scene2d.ui.Label) GameDriver.field(countdown, "label");
        Stance stance = StanceMapper.get(plane());
        Vector2 at = body(plane()).getPosition();
        List<String> shown = new ArrayList<>();
        List<Long> when = new ArrayList<>();
        // 36 steps of 0.1 s span 3.6 s, enough to see the countdown disappear.
        for (int i = 0; i < 36; i++) {
            // A hidden countdown is logged as -.
            String text = countdown.isVisible() ? label.getText().toString() : "-";
            // While the countdown shows, the plane must not move at all.
            if (countdown.isVisible()) assertEquals(at.x, body(plane()).getPosition().x, 0);
            // Logs each text only when it changes, together with the emulated clock time of the
            // change.
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text)) {
                shown.add(text);
                when.add(android.os.SystemClock.uptimeMillis());
            }
            // Midway through the countdown, both engine controls are tried and must have no
            // effect.
            if (i == 10) {
                d.keyDown(62);
                d.press((Actor) widget("accelButton"));
                assertFalse(stance.engineOn);
            }
            d.run(0.1);
        }
        assertEquals(List.of("Ready", "3", "2", "1", "-"), shown);
        // Each change comes 700 ms after the previous one, within 110 ms because sampling happens
        // only every 100 ms.
        for (int k = 1; k < when.size(); k++) assertEquals(700, when.get(k) - when.get(k - 1), 110);
        assertEquals(4, count("beep.play()"));
        // After the countdown the same key code does turn the engine on, and 0.5 s of thrust
        // carries the plane past 8 units/s.
        d.keyDown(62);
        d.run(0.5);
        assertTrue(stance.engineOn);
        assertTrue(body(plane()).getLinearVelocity().x > 8);
    }

    /**
     * Holds a control for 0.3 s, checks the turn flags and the sign of the angular velocity, then
     * lets go. Sign 1 means a counterclockwise turn (positive angular velocity); -1 means
     * clockwise.
     */
    private void turn(Runnable hold, Runnable let, int sign) {
        com.games.katarsis.component.Flags flags = HeadingMapper.get(plane());
        // Starts low (y 7) for a climb and high (y 16) for a dive, so there is room either way.
        place(20, sign > 0 ? 7 : 16, 20);
        hold.run();
        d.run(0.3);
        assertTrue(flags.turning);
        assertEquals(sign < 0, flags.clockwise);
        assertTrue(body(plane()).getAngularVelocity() * sign > 0.2f);
        let.run();
        // Letting go clears turning at once, before any more game time passes.
        assertFalse(flags.turning);
        d.run(0.4);
    }

    @Test
    public void flightControlsCameraAndDistance() {
        start(true);
        place(20, 12, 20);
        Stance stance = StanceMapper.get(plane());
        ParticleEffect flame = FireMapper.get(plane()).effect;
        Actor accel = (Actor) widget("accelButton"), up = (Actor) widget("upButton"),
                down = (Actor) widget("downButton");
        // The exhaust effect stays idle until thrust starts.
        assertTrue(flame.isComplete());
        d.press(accel);
        d.run(1.2);
        // 1.2 s of pressing builds thrust past 2000.
        assertTrue(stance.engineOn && stance.thrustX > 2000);
        assertFalse(flame.isComplete());
        d.release(accel);
        // Releasing drops the engine and thrust at once, but the flame only finishes after another
        // 1.1 s.
        assertFalse(stance.engineOn);
        assertEquals(0, stance.thrustX, 0);
        d.run(1.1);
        assertTrue(flame.isComplete());
        // The touch buttons and key codes 33 and 32 must turn the same way; the key turns are
        // tried with the engine kept on by key 62.
        turn(() -> d.press(up), () -> d.release(up), 1);
        turn(() -> d.press(down), () -> d.release(down), -1);
        d.keyDown(62);
        assertTrue(stance.engineOn);
        turn(() -> d.keyDown(33), () -> d.keyUp(33), 1);
        turn(() -> d.keyDown(32), () -> d.keyUp(32), -1);
        // Camera leads the plane; label and slider take the plane's x once a second.
        com.badlogic.gdx.scenes.scene2d.ui.Label distance = (com.badlogic.gdx.scenes.scene2d.ui.Label) widget("distanceLabel");
        Slider slider = (Slider) widget("slider");
        List<Integer> changes = new ArrayList<>();
        String last = distance.getText().toString();
        place(20, 9, 20);
        for (int i = 0; i < 25; i++) {
            d.run(0.1);
            float x = body(plane()).getPosition().x;
            // The camera stays about 33 units ahead of the plane, within 6.
            assertEquals(33, camera() - x, 6);
            if (!distance.getText().toString().equals(last)) {
                last = distance.getText().toString();
                changes.add(i);
                // The label reads like 123 m; the number must match the plane's x within 3 and the
                // slider within 5.
                int shown = Integer.parseInt(last.replace(" m", ""));
                assertEquals(x, shown, 3);
                assertEquals(shown, slider.getValue(), 5);
            }
        }
        assertTrue(changes.size() >= 2);
        // Consecutive updates come about 10 steps of 0.1 s apart, that is, once a second.
        assertEquals(10, changes.get(1) - changes.get(0), 1.5);
        d.keyUp(62);
        assertFalse(stance.engineOn);
    }

    @Test
    public void beaconsTurnOrangeThenGreenAndAMissedOneEndsTheGame() {
        start(true);
        Entity beacon = named("beacon").get(0);
        com.games.katarsis.component.Tile tile = Components.regionRefs.get(beacon);
        place(body(beacon).getPosition().x - 6, body(beacon).getPosition().y, 20);
        // Steps of 0.02 s, at most 0.4 s in all, catch the orange state before it turns green.
        for (int i = 0; i < 20 && tile.name.equals("beacon-red"); i++) d.run(0.02);
        assertEquals("beacon-orange", tile.name);
        // beacons already counts this beacon at orange and is still 1 after green, so the beacon
        // is not counted twice.
        assertEquals(1, game.beacons);
        assertEquals(1, count("orange.play()"));
        // A beacon-pick entity appears with the pick and is gone about 1.4 s later.
        assertEquals(1, named("beacon-pick").size());
        d.run(0.4);
        assertEquals("beacon-green", tile.name);
        assertEquals(1, count("green.play()"));
        assertEquals(1, game.beacons);
        TextureAtlas atlas = Components.regionRefs.get(beacon).atlas;
        // Checks that the drawn sprite really uses the green atlas region, not just that the tile
        // name changed.
        assertEquals(atlas.findRegion("beacon-green").getRegionX(), Components.sprites.get(beacon).sprite.getRegionX());
        d.run(1);
        assertTrue(named("beacon-pick").isEmpty());
        // Passing over the second beacon leaves it red; 10 units on, the camera pans back and it flashes.
        Entity red = named("beacon").get(1);
        Sprite sprite = Components.sprites.get(red).sprite;
        Vector2 at = body(red).getPosition();
        // At 4.5 units above centre, the plane flies over the beacon without picking it up.
        place(at.x - 10, at.y + 4.5f, 20);
        float minAlpha = 1;
        // Up to 80 steps of 0.05 s (4 s), tracking the lowest sprite alpha so the flash is caught.
        for (int i = 0; i < 80 && d.find("Game over") == null; i++) {
            d.run(0.05);
            minAlpha = Math.min(minAlpha, sprite.getColor().a);
        }
        assertEquals("beacon-red", Components.regionRefs.get(red).name);
        // The miss sound plays once, with the argument 0.6.
        assertEquals(1, count("miss.play[0.6]"));
        assertTrue(minAlpha < 0.2f);
        // The camera pans back to the missed beacon, keeping its usual lead of about 33 units (100
        // / 3).
        assertEquals(at.x + 100 / 3f, camera(), 1);
        assertNotNull(d.find("Game over"));
        assertEquals(1, count("game-over.play()"));
    }

    @Test
    public void ufosChaserAndCrash() {
        start(true);
        Entity chaser = null;
        // The chaser is the ufo without a path component.
        for (Entity e : named("ufo")) if (Components.paths.get(e) == null) chaser = e;
        // The first ufo in engine order is expected to follow a path.
        Entity ufo = named("ufo").get(0);
        Vector2 from = body(ufo).getPosition();
        d.run(0.5);
        // Offset from the chaser to the plane, compared against the chaser's velocity.
        Vector2 v = body(chaser).getLinearVelocity(), to = body(plane()).getPosition().sub(body(chaser).getPosition());
        assertTrue(v.len() >= 18);
        // The cosine of the angle between velocity and offset is 1 within 0.001, so the chaser
        // heads straight at the plane.
        assertEquals(1, (to.x * v.x + to.y * v.y) / (to.len() * v.len()), 1e-3);
        through(0);
        through(1);
        // The path ufo has not moved after the first two beacons.
        assertEquals(from.x, body(ufo).getPosition().x, 0);
        // Coming within 55 units at a slow 5 units/s triggers its path: fired is set and the ufo
        // leaves its height.
        place(from.x - 55, 12, 5);
        d.run(0.3);
        assertTrue(Components.paths.get(ufo).fired);
        assertNotEquals(from.y, body(ufo).getPosition().y, 0.5);
        // Once the plane is 40 units past it, the path ufo is removed and only the chaser is left.
        place(from.x + 40, 12, 20);
        d.run(0.1);
        assertEquals(List.of(chaser), named("ufo"));
        // Touching the chaser destroys the plane; the explosion ends in the game-over dialog and a score of 0.
        place(body(chaser).getPosition().x, body(chaser).getPosition().y, 0);
        d.run(0.1);
        assertNull(plane());
        assertEquals(1, named("plane-explosion").size());
        // Exactly one of the three explosion sounds plays.
        assertEquals(1, count("explosion1.play()") + count("explosion2.play()") + count("explosion3.play()"));
        awaitShown("Game over");
        assertTrue(named("plane-explosion").isEmpty());
        // The crash stores a score of 0 but keeps the two beacons picked up.
        assertEquals(0, record().score);
        assertEquals(2, record().beacons);
    }

    private void crash() {
        // Low at y 3.2 near x 60, the plane is destroyed within 0.1 s, and then the dialog's retry
        // button is awaited.
        place(60, 3.2f, 10);
        d.run(0.1);
        assertNull(plane());
        awaitShown("retry");
    }

    @Test
    public void gameOverDialogRetryExitAndBack() {
        start(false);
        // Start position read before the countdown ends, for comparison after retry.
        Vector2 home = body(plane()).getPosition();
        d.run(2.9);
        crash();
        // Retry restarts in place: the dialog is gone, the countdown shows and the plane is back
        // at its start.
        d.tap("retry");
        d.run(0.1);
        assertNull(d.find("Game over"));
        assertNotNull(d.find("Ready"));
        assertEquals(home.x, body(plane()).getPosition().x, 0);
        assertEquals(home.y, body(plane()).getPosition().y, 0);
        d.run(2.9);
        crash();
        // Key code 4 leaves the game for level selection.
        d.keyDown(4);
        d.await(LevelSelectionScreen.class);
        d.tap("play");
        game = d.await(GameScreen.class);
        d.run(2.9);
        crash();
        d.tap("exit");
        d.await(LevelSelectionScreen.class);
        // Retry, leaving by key and exit each counted one attempt.
        assertEquals(3, record().attempts);
    }

    private Table complete(boolean allGreen) {
        // With allGreen false the plane passes 2.4 units above the first beacon, which lowers the
        // score to 66 %.
        through(0, allGreen ? 0 : 2.4f);
        through(1);
        through(2);
        // From x 590 the plane reaches the mission's end before awaitShown gives up.
        place(590, 12, 20);
        awaitShown("Mission completed");
        List<Actor> actors = ((Stage) GameDriver.field(game, "stage")).root.children;
        // The completion dialog is the stage's last added actor.
        return (Table) actors.get(actors.size() - 1);
    }

    @Test
    public void completionDialogRecordAndButtons() {
        start(true);
        // A level image with no body becomes a sprite with no Label.
        PooledEngine engine = (PooledEngine) world("engine");
        Entity sprite = engine.createEntity();
        sprite.add(engine.createComponent(com.games.katarsis.component.Layout.class));
        engine.addEntity(sprite);
        Table dialog = complete(true);
        assertNotNull(d.find("Score 100 %"));
        // The dialog's third child holds one image per beacon.
        Table images = (Table) dialog.children.get(2);
        assertEquals(3, images.children.size());
        for (Actor image : images.children) {
            Object region = GameDriver.field(((Image) image).getDrawable(), "region");
            assertEquals("beacon-green", ((TextureAtlas.AtlasRegion) region).name);
        }
        assertEquals(1, count("level-end.play()"));
        assertEquals(100, record().score);
        // Completing mission 0 raises the level to 1.
        assertEquals(1, PlayerProgress.load().level);
        d.tap("next");
        LevelSelectionScreen select = d.await(LevelSelectionScreen.class);
        Table levels = (Table) GameDriver.field(select, "levelTable");
        // Entry 1 is now unlocked and entry 2 stays locked.
        assertTrue(levels.children.get(1).isTouchable());
        assertFalse(levels.children.get(2).isTouchable());
        // Selects mission 0 again before play.
        d.tap(levels.children.get(0));
        d.tap("play");
        game = d.await(GameScreen.class);
        d.run(2.9);
        complete(false);
        assertNotNull(d.find("Score 66 %"));
        d.tap("retry");
        d.run(0.1);
        assertNotNull(d.find("Ready"));
        assertNull(d.find("Mission completed"));
        d.run(2.9);
        complete(true);
        d.tap("exit");
        d.await(LevelSelectionScreen.class);
        // The 66 % run did not lower the stored best of 100, and each of the three completions
        // counted as an attempt.
        assertEquals(100, record().score);
        assertEquals(3, record().attempts);
    }

    @Test
    public void soundToggleAndAndroidPauseResume() {
        start(true);
        List<Actor> actors = ((Stage) GameDriver.field(game, "stage")).root.children;
        // The toggle is the first child of the stage's last actor.
        Button toggle = (Button) ((Table) actors.get(actors.size() - 1)).children.get(0);
        Preferences prefs = Gdx.app.getPreferences("mini-jet-airplane-prefs");
        // Checking the toggle mutes: the sound pref becomes false and the background and engine
        // sounds stop.
        d.tap(toggle);
        assertTrue(toggle.isChecked());
        assertFalse(prefs.getBoolean("sound", true));
        assertEquals(1, count("background.stop()"));
        assertEquals(1, count("engine.stop()"));
        through(0);
        assertEquals("beacon-green", Components.regionRefs.get(named("beacon").get(0)).name);
        // While muted, beacons still change state but play nothing.
        assertEquals(0, count("orange.play()") + count("green.play()"));
        d.tap(toggle);
        assertTrue(prefs.getBoolean("sound", false));
        // Unmuting starts the background again; the count of 2 includes the earlier call.
        assertEquals(2, count("background.play()"));
        assertEquals(2, count("background.loop()"));
        through(1);
        assertEquals(1, count("orange.play()"));
        assertEquals(1, count("green.play()"));
        // Android pause and resume: a new countdown holds the plane still, then play goes on.
        d.controller.pause();
        d.run(1);
        d.controller.resume();
        d.run(0.1);
        assertNotNull(d.find("Ready"));
        float x = body(plane()).getPosition().x;
        // For 2.5 s after resume the plane holds still; by 3 s the countdown is over and the plane
        // moves on.
        d.run(2.5);
        assertEquals(x, body(plane()).getPosition().x, 0);
        d.run(0.5);
        assertNull(d.find("1"));
        assertTrue(body(plane()).getPosition().x > x);
    }

    @Test
    public void debugDrawingKeys() {
        start(true);
        PooledEngine engine = (PooledEngine) world("engine");
        com.games.katarsis.system.SmokeTrailSystem trail = engine.getSystem(com.games.katarsis.system.SmokeTrailSystem.class);
        com.games.katarsis.system.PhysicsStepSystem box2d = engine.getSystem(com.games.katarsis.system.PhysicsStepSystem.class);
        // Each pass presses both keys once: the first pass turns trail debug drawing and
        // physics-step processing on, the second turns them off.
        for (boolean on : new boolean[] {true, false}) {
            d.key(31);
            assertEquals(on, GameDriver.field(trail, "debugDraw"));
            d.key(30);
            assertEquals(on, box2d.checkProcessing());
        }
    }
}
