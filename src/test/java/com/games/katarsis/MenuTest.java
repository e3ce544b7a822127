/*
 * Taps and key presses through the real launcher cover the main menu, credits, sound toggle,
 * tutorial and level selection. The checks look at screen classes, visible texts, button states
 * and values the game stores in Android shared preferences. Each test waits for MainMenuScreen
 * before acting, since the driver starts on whatever screen comes first. Screen internals such as
 * labels, buttons and the skin are read by their private field names through GameDriver.field, so
 * renaming those fields breaks these tests.
 */
package com.games.katarsis;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.KeyEvent;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.games.katarsis.progress.PlayerProgress;
import com.games.katarsis.screen.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menus driven by taps and keys through AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own launcher.
     */
    private GameDriver game = new GameDriver();

    /**
     * Reads the preferences file the game writes; each test passes the opposite of the expected
     * value as the default, so a pass shows the key was actually stored.
     */
    private static boolean pref(String key, boolean otherwise) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mini-jet-airplane-prefs",
                Context.MODE_PRIVATE).getBoolean(key, otherwise);
    }

    private Object get(String field) {
        return GameDriver.field(game.screen(), field);
    }

    private String text(String label) {
        return ((Label) get(label)).getText().toString();
    }

    private Button toggle() {
        // Found by position: the third child of the stage root, then that table's first child;
        // reordering the main menu layout breaks this lookup.
        return (Button) ((Table) game.stage().root.children.get(2)).children.get(0);
    }

    private boolean soundOn() {
        return ((SoundManager) get("soundManager")).isSoundEnabled();
    }

    private static String look(Actor button) {
        // Names the atlas region drawn for the button's "up" state, which tells the three level
        // button looks apart.
        return ((TextureAtlas.AtlasRegion) GameDriver.field(GameDriver.field(button, "up"), "region")).name;
    }

    @Test
    public void mainMenu() {
        game.await(MainMenuScreen.class);
        // The "back" button and the back key must both lead from level selection to the main menu.
        game.tap("play");
        game.await(LevelSelectionScreen.class);
        game.tap("back");
        game.await(MainMenuScreen.class);
        game.tap("play");
        game.await(LevelSelectionScreen.class);
        game.key(KeyEvent.KEYCODE_BACK);
        game.await(MainMenuScreen.class);
        game.tap("help");
        // Checked without await, so the tutorial must show within the tap's own 0.05 s.
        assertTrue(game.screen() instanceof TutorialScreen);
        game.key(KeyEvent.KEYCODE_BACK);
        game.await(MainMenuScreen.class);

        // Credits replaces the menu, so "play" is hidden; tapping the credits text, or Credits
        // again, brings the menu back.
        game.tap("Credits");
        assertNotNull(game.find("Bluefern Studio"));
        assertNull(game.find("play"));
        game.tap("Bluefern Studio");
        assertNotNull(game.find("play"));
        assertNull(game.find("Bluefern Studio"));
        game.tap("Credits");
        game.tap("Credits");
        assertNotNull(game.find("play"));
        assertNull(game.find("Bluefern Studio"));

        assertFalse(game.app.isFinishing());
        game.key(KeyEvent.KEYCODE_BACK);
        // Back on the main menu finishes the activity rather than changing screens.
        assertTrue(game.app.isFinishing());
    }

    @Test
    public void soundToggle() {
        game.await(MainMenuScreen.class);
        // Unchecked means sound on; a tap checks it, mutes sound and stores "sound" as false.
        assertFalse(toggle().isChecked());
        game.tap(toggle());
        assertTrue(toggle().isChecked());
        assertFalse(soundOn());
        assertFalse(pref("sound", true));

        // A new driver restarts the launcher within the same test; the checked state and the mute
        // must come back from the stored preference.
        game = new GameDriver();
        game.await(MainMenuScreen.class);
        assertTrue(toggle().isChecked());
        assertFalse(soundOn());
        game.tap(toggle());
        assertFalse(toggle().isChecked());
        assertTrue(soundOn());
        assertTrue(pref("sound", false));
    }

    @Test
    public void tutorial() {
        game.await(MainMenuScreen.class);
        game.tap("help");
        game.await(TutorialScreen.class);
        // The tutorial has two pages: "thrust" on the first; "lift" and "exit" on the second.
        assertNotNull(game.find("thrust"));
        assertNull(game.find("lift"));
        game.tap("next");
        assertNotNull(game.find("lift"));
        assertNull(game.find("thrust"));
        assertNotNull(game.find("exit"));
        game.key(KeyEvent.KEYCODE_BACK);
        game.await(MainMenuScreen.class);
        // Leaving by the back key does not mark the tutorial as seen; only "exit" stores
        // HelpScreen as true.
        assertFalse(pref("HelpScreen", false));

        game.tap("help");
        game.tap("next");
        game.tap("exit");
        game.await(MainMenuScreen.class);
        assertTrue(pref("HelpScreen", false));
    }

    @Test
    public void levelSelection() {
        game.await(MainMenuScreen.class);
        // Marks missions "0" to "7" as played and advanced, with score 100 for "6" and 60 for the
        // rest, before the selection screen is built.
        PlayerProgress progress = PlayerProgress.load();
        for (int i = 0; i < 8; i++) {
            progress.recordScore("" + i, 500, 2, i == 6 ? 100 : 60);
            progress.advance("" + i);
        }
        // A second, worse result for "6" keeps its best distance, beacons and score but raises its
        // attempts to 2, as the mission 7 info below checks.
        progress.recordScore("6", 400, 1, 90);
        game.tap("play");
        game.await(LevelSelectionScreen.class);
        Table levels = (Table) get("levelTable");
        Button prev = (Button) get("prevButton"), next = (Button) get("nextButton");
        Skin skin = (Skin) get("skin");
        assertEquals(20, levels.children.size());
        for (int i = 0; i < 20; i++) {
            Button button = (Button) levels.children.get(i);
            assertEquals(i == 8, button.isChecked());
            // Eight advanced missions unlock the ninth, index 8, which is selected by default;
            // every later button is locked.
            assertEquals(i <= 8, button.isTouchable());
            // A score of 100 marks a finished mission; the other played ones look advanced and the
            // locked ones pending.
            assertEquals(i == 6 ? "level-finished" : i < 8 ? "level-advanced" : "level-pending", look(button));
        }
        // The unplayed ninth mission shows zero results and a red tint of 0.66.
        assertInfo("mission 9", "Score 0 %", skin.getColor("white"), "0 / 1400", "0 / 7", "0", 0.66f);
        assertFalse(next.isVisible());
        assertTrue(prev.isVisible());

        // A locked button changes nothing: the info still shows mission 9 and the tapped button
        // stays unchecked.
        game.tap(levels.children.get(12));
        assertEquals("mission 9", text("missionLabel"));
        assertFalse(((Button) levels.children.get(12)).isChecked());
        game.tap(levels.children.get(6));
        // Score colors follow the percentage: green and tint 1 at 100, orange at 60, white at 0,
        // and the last two both tint 0.66.
        assertInfo("mission 7", "Score 100 %", skin.getColor("green"), "500 / 1200", "2 / 6", "2", 1);
        assertTrue(((Button) levels.children.get(6)).isChecked());
        assertFalse(((Button) levels.children.get(8)).isChecked());
        assertTrue(next.isVisible());
        // next moves the selection by one, from index 6 to 7, and unchecks the previous button.
        game.tap(next);
        assertInfo("mission 8", "Score 60 %", skin.getColor("orange"), "500 / 1300", "2 / 6", "1", 0.66f);
        assertTrue(((Button) levels.children.get(7)).isChecked());
        assertFalse(((Button) levels.children.get(6)).isChecked());
        game.tap(levels.children.get(1));
        // From index 1, prev selects index 0 and then hides, since no earlier mission exists.
        game.tap(prev);
        assertEquals("mission 1", text("missionLabel"));
        assertTrue(((Button) levels.children.get(0)).isChecked());
        assertFalse(prev.isVisible());

        // While the tutorial is unseen, play goes through TutorialScreen; its play starts mission
        // "0" and stores HelpScreen as true.
        game.tap("play");
        game.await(TutorialScreen.class);
        game.tap("next");
        game.tap("play");
        assertEquals("0", GameDriver.field(game.await(GameScreen.class), "level"));
        assertTrue(pref("HelpScreen", false));
        // Back from a game returns to level selection, and a second play now goes straight to the
        // game.
        game.key(KeyEvent.KEYCODE_BACK);
        game.await(LevelSelectionScreen.class);
        // The table is read again from the screen now shown rather than from the earlier
        // reference.
        game.tap(((Table) get("levelTable")).children.get(0));
        game.tap("play");
        assertEquals("0", GameDriver.field(game.await(GameScreen.class), "level"));
    }

    private void assertInfo(String mission, String score, Object color, String distance, String beacons,
            String attempts, float tint) {
        assertEquals(mission, text("missionLabel"));
        assertEquals(score, text("scoreLabel"));
        // assertSame requires the label to use the skin's own Color object, not an equal copy.
        assertSame(color, ((Label.LabelStyle) GameDriver.field(get("scoreLabel"), "style")).fontColor);
        assertEquals(distance, text("distanceLabel"));
        assertEquals(beacons, text("beaconsLabel"));
        assertEquals(attempts, text("attemptsLabel"));
        // Only the red channel of the airplane image is compared, within 0.001.
        assertEquals(tint, ((Actor) get("airplaneImage")).color.r, 0.001f);
    }
}
