package com.games.katarsis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.games.katarsis.progress.LevelRecord;
import com.games.katarsis.progress.PlayerProgress;
import com.games.katarsis.screen.MainMenuScreen;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    @Test
    public void firstStartWritesTheDefaultProfileAndPlayLastsAcrossStarts() {
        GameDriver first = new GameDriver();
        first.await(MainMenuScreen.class);
        assertTrue(new File(first.app.getFilesDir(), "profile").exists());
        PlayerProgress progress = PlayerProgress.load();
        assertEquals(0, progress.level);
        assertEquals(0, progress.records.a);

        progress.recordScore("0", 420, 3, 75);
        progress.advance("0");

        GameDriver second = new GameDriver();
        second.await(MainMenuScreen.class);
        PlayerProgress read = PlayerProgress.load();
        assertEquals(1, read.level);
        LevelRecord record = read.records.e("0");
        assertEquals(420, record.distance);
        assertEquals(3, record.beacons);
        assertEquals(1, record.attempts);
        assertEquals(75, record.score);
    }

    @Test
    public void recordsKeepTheBestAndUnlockOnlyFromTheCurrentMissionUpToTheLast() {
        new GameDriver();
        PlayerProgress progress = PlayerProgress.load();
        progress.recordScore("2", 500, 4, 60);
        progress.recordScore("2", 300, 6, 50);
        LevelRecord record = PlayerProgress.load().records.e("2");
        assertEquals(500, record.distance);
        assertEquals(6, record.beacons);
        assertEquals(60, record.score);
        assertEquals(2, record.attempts);

        progress.advance("3");
        assertEquals(0, PlayerProgress.load().level);
        progress.advance("0");
        assertEquals(1, PlayerProgress.load().level);

        progress.level = GameConstants.maxEnemies - 1;
        progress.advance("" + (GameConstants.maxEnemies - 1));
        assertTrue(progress.isFinished());
        progress.advance("" + GameConstants.maxEnemies);
        assertEquals(GameConstants.maxEnemies, PlayerProgress.load().level);
    }

    @Test
    public void mainMenuTakesItsThemeFromTheCurrentMissionAndMountainsOnceAllAreDone() {
        GameDriver driver = new GameDriver();
        PlayerProgress progress = PlayerProgress.load();
        progress.level = 3;
        progress.save();
        assertEquals("lake", GameDriver.field(driver.await(MainMenuScreen.class), "backgroundName"));

        progress.level = GameConstants.maxEnemies;
        progress.save();
        GameDriver again = new GameDriver();
        assertEquals("mountains", GameDriver.field(again.await(MainMenuScreen.class), "backgroundName"));
    }
}
