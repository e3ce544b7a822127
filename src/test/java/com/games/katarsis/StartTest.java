/*
 * Runs the game under Robolectric through GameDriver and checks start-up: the loading screen comes
 * first and gives way to a desert-themed main menu, the back key during loading finishes the
 * activity, the loading state machine walks four states with fixed delays, and the assets and
 * mission file load from the class path.
 */
package com.games.katarsis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.games.katarsis.screen.LoadScreen;
import com.games.katarsis.screen.LoadScreenState;
import com.games.katarsis.screen.MainMenuScreen;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.fsm.StateMachine;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startGoesThroughTheLoadingScreenToTheThemedMainMenu() {
        GameDriver driver = new GameDriver();
        LoadScreen load = (LoadScreen) driver.screen();
        driver.run(1);
        // The very same LoadScreen object must still be current after one run, not a replacement
        // screen.
        assertSame(load, driver.screen());
        MainMenuScreen menu = driver.await(MainMenuScreen.class);
        assertNotNull(driver.find("play"));
        assertNotNull(driver.find("help"));
        // Mission 0 is a desert mission, so the menu is themed desert and has its background.
        assertEquals("desert", GameDriver.field(menu, "backgroundName"));
        // backgroundScene is a PooledEngine; having entities shows the desert background was
        // actually built, not just named.
        assertTrue(((PooledEngine) GameDriver.field(menu, "backgroundScene")).getEntities().size() > 0);
    }

    @Test
    public void backKeyOnTheLoadingScreenExits() {
        GameDriver driver = new GameDriver();
        // Key code 4 is Android's KEYCODE_BACK.
        driver.key(4);
        assertTrue(driver.app.isFinishing());
    }

    /** LOGO_DELAY, TRANSITION and HEADPHONES each restart the timer on entry and wait their time. */
    @Test
    public void loadingStatesRunInOrderWithTheirDelays() {
        GameDriver driver = new GameDriver();
        LoadScreen load = (LoadScreen) driver.screen();
        StateMachine<?, ?> machine = (StateMachine<?, ?>) GameDriver.field(load, "stateMachine");
        // Room for exactly the four expected states; a fifth distinct state would throw
        // ArrayIndexOutOfBoundsException and fail the test.
        LoadScreenState[] seen = new LoadScreenState[4];
        long[] at = new long[4];
        int count = 0;
        // The 900-frame cap ends the loop if the screen never changes.
        for (int frame = 0; frame < 900 && driver.screen() == load; frame++) {
            LoadScreenState state = (LoadScreenState) GameDriver.field(machine, "current");
            // A state is recorded only on the frame where it first differs from the last one,
            // stamped with the Robolectric uptime clock.
            if (count == 0 || seen[count - 1] != state) {
                seen[count] = state;
                at[count++] = android.os.SystemClock.uptimeMillis();
            }
            driver.run(0.016);
        }
        assertEquals(Arrays.asList(LoadScreenState.LOADING_LOGO, LoadScreenState.LOGO_DELAY,
                LoadScreenState.TRANSITION, LoadScreenState.HEADPHONES), Arrays.asList(seen));
        // at[2] - at[1] is the time spent in LOGO_DELAY: at least 3000 ms and under 100 ms more.
        assertTrue(at[2] - at[1] + " ms", at[2] - at[1] >= 3000 && at[2] - at[1] < 3100);
        // TRANSITION is timed the same way at 2000 ms; HEADPHONES is not timed, since the loop
        // stops once the screen changes.
        assertTrue(at[3] - at[2] + " ms", at[3] - at[2] >= 2000 && at[3] - at[2] < 2100);
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }

    @Test
    public void assetsLoadFromTheClassPathAndAMissingOneFailsLoudly() {
        // The driver is built only for its setup and then dropped.
        new GameDriver();
        AssetManager assets = new AssetManager();
        assets.load("data/pack/images.atlas", TextureAtlas.class);
        assets.load("data/textures/logo.png", Texture.class);
        // finishLoading blocks until every queued asset is loaded.
        assets.finishLoading();
        TextureAtlas atlas = assets.get("data/pack/images.atlas");
        assertNotNull(atlas.findRegion("beacon-red"));
        assertTrue(((Texture) assets.get("data/textures/logo.png")).getWidth() > 0);

        assets.load("data/textures/missing.png", Texture.class);
        try {
            assets.finishLoading();
            fail("a missing file must fail");
        } catch (GdxRuntimeException expected) {
            // The failure surfaces from finishLoading and its message names the missing path.
            assertTrue(expected.getMessage().contains("data/textures/missing.png"));
        }
    }

    @Test
    public void missionsJsonHoldsEveryMission() {
        new GameDriver();
        StatsStore store = new Json().fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
        // Each id from 0 to levelCount - 1 is keyed by its decimal string; a missing one gives
        // null and the next line throws.
        for (int id = 0; id < GameConstants.levelCount; id++) {
            LevelStats stats = store.statsByName.get("" + id);
            assertTrue(Arrays.asList("desert", "lake", "mountains").contains(stats.label));
            assertTrue(stats.stars > 0 && stats.bestTime > 0);
            assertTrue(stats.attempts >= 0 && stats.attempts <= 2);
        }
        // No entry at levelCount, so the file holds no mission past the last.
        assertFalse(store.statsByName.containsKey("" + GameConstants.levelCount));
    }
}
