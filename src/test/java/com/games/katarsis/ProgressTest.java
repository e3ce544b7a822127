/*
 * Checks that PlayerProgress survives game starts and keeps its rules: recordScore keeps the best
 * of each value and counts attempts, advance unlocks only from the current mission, and the main
 * menu takes its background from the current level. Each new GameDriver starts the app anew.
 * Assertions read through PlayerProgress.load, so they see what was stored rather than the object
 * held in memory. The last test seeds records for every mission but the last, then plays the last
 * mission through to the game-complete screen to check its totals and both ways back to the menu.
 */
package com.games.katarsis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.games.katarsis.progress.LevelRecord;
import com.games.katarsis.progress.PlayerProgress;
import com.games.katarsis.screen.GameCompleteScreen;
import com.games.katarsis.screen.GameScreen;
import com.games.katarsis.screen.LevelSelectionScreen;
import com.games.katarsis.screen.MainMenuScreen;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    @Test
    public void firstStartWritesTheDefaultProfileAndPlayLastsAcrossStarts() {
        GameDriver first = new GameDriver();
        first.await(MainMenuScreen.class);
        // The first start writes a file named profile under the app's files directory.
        assertTrue(new File(first.app.getFilesDir(), "profile").exists());
        PlayerProgress progress = PlayerProgress.load();
        assertEquals(0, progress.level);
        assertEquals(0, progress.records.size);

        // The arguments are mission id, distance, beacons and score, matching how the later
        // assertions read them back.
        progress.recordScore("0", 420, 3, 75);
        progress.advance("0");

        GameDriver second = new GameDriver();
        second.await(MainMenuScreen.class);
        PlayerProgress read = PlayerProgress.load();
        assertEquals(1, read.level);
        LevelRecord record = read.records.get("0");
        assertEquals(420, record.distance);
        assertEquals(3, record.beacons);
        // One recordScore call counts as one attempt.
        assertEquals(1, record.attempts);
        assertEquals(75, record.score);
    }

    @Test
    public void recordsKeepTheBestAndUnlockOnlyFromTheCurrentMissionUpToTheLast() {
        new GameDriver();
        PlayerProgress progress = PlayerProgress.load();
        progress.recordScore("2", 500, 4, 60);
        progress.recordScore("2", 300, 6, 50);
        LevelRecord record = PlayerProgress.load().records.get("2");
        // Each value keeps its own best: distance and score come from the first call, beacons from
        // the second.
        assertEquals(500, record.distance);
        assertEquals(6, record.beacons);
        assertEquals(60, record.score);
        assertEquals(2, record.attempts);

        // Advancing from any mission other than the current one changes nothing.
        progress.advance("3");
        assertEquals(0, PlayerProgress.load().level);
        progress.advance("0");
        assertEquals(1, PlayerProgress.load().level);

        // This change is made in memory only; advancing from the last mission then stores
        // levelCount, which marks the game finished.
        progress.level = GameConstants.levelCount - 1;
        progress.advance("" + (GameConstants.levelCount - 1));
        assertTrue(progress.isFinished());
        // Advancing past the last mission leaves the level at levelCount.
        progress.advance("" + GameConstants.levelCount);
        assertEquals(GameConstants.levelCount, PlayerProgress.load().level);
    }

    @Test
    public void mainMenuTakesItsThemeFromTheCurrentMissionAndMountainsOnceAllAreDone() {
        GameDriver driver = new GameDriver();
        PlayerProgress progress = PlayerProgress.load();
        progress.level = 3;
        progress.save();
        // Level 3 maps to the lake background.
        assertEquals("lake", GameDriver.field(driver.await(MainMenuScreen.class), "backgroundName"));

        progress.level = GameConstants.levelCount;
        progress.save();
        GameDriver again = new GameDriver();
        assertEquals("mountains", GameDriver.field(again.await(MainMenuScreen.class), "backgroundName"));
    }

    /** Plays the current mission (the last one) through each beacon to its end, then taps "next". */
    private GameCompleteScreen completeLastMission(GameDriver driver) {
        driver.tap("play");
        driver.await(LevelSelectionScreen.class);
        driver.tap("play");
        GameScreen game = driver.await(GameScreen.class);
        driver.run(3);
        PooledEngine engine = (PooledEngine) GameDriver.field(GameDriver.field(game, "world"), "engine");
        // The plane is found as the entity with a Stance, and the beacons as the entities with a
        // Tile.
        Body plane = Components.bodies.get(engine.getEntitiesFor(Family.all(com.games.katarsis.component.Stance.class).get()).first()).body;
        for (Entity beacon : engine.getEntitiesFor(Family.all(com.games.katarsis.component.Tile.class).get())) {
            Vector2 at = Components.bodies.get(beacon).body.getPosition();
            // The plane starts 6 units before each beacon at 20 units/s and runs 0.6 s, which
            // carries it past the beacon.
            plane.setTransform(new Vector2(at.x - 6, at.y), 0);
            plane.setLinearVelocity(20, 0);
            driver.run(0.6);
        }
        // x 2495 is close to the end of the last mission, whose distance counts as 2500 in the
        // totals.
        plane.setTransform(new Vector2(2495, 12), 0);
        for (int i = 0; i < 40 && driver.find("Mission completed") == null; i++) driver.run(0.1);
        driver.tap("next");
        return driver.await(GameCompleteScreen.class);
    }

    private static String shown(GameCompleteScreen screen, String label) {
        return ((Label) GameDriver.field(screen, label)).getText().toString();
    }

    @Test
    public void theLastMissionOpensGameCompleteWithTotalsAndItsWayBack() {
        GameDriver driver = new GameDriver();
        PlayerProgress progress = PlayerProgress.load();
        for (int id = 0; id < GameConstants.levelCount - 1; id++) {
            progress.recordScore("" + id, 100, 2, 50);
            progress.advance("" + id);
        }
        driver.await(MainMenuScreen.class);
        GameCompleteScreen done = completeLastMission(driver);
        // 19 x 100 + 2500 m, 19 x 2 + 12 beacons, one play each, (19 x 50 + 100) / 20 %.
        assertEquals("4400", shown(done, "distanceLabel"));
        assertEquals("50", shown(done, "beaconsLabel"));
        assertEquals("1", shown(done, "attemptsLabel"));
        assertEquals("52", shown(done, "scoreLabel"));
        driver.tap("exit");
        driver.await(MainMenuScreen.class);

        completeLastMission(driver);
        // Key code 4 on the complete screen also leads back to the main menu.
        driver.key(4);
        driver.await(MainMenuScreen.class);
        assertTrue(PlayerProgress.load().isFinished());
    }
}
