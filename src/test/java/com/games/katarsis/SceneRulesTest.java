/*
 * Pins down the scene2d behaviour the menus depend on, using a bare Stage over a stub Graphics of
 * 800 by 480. listened attaches a ClickListener that appends to clicks either a button's checked
 * state or the actor whose listener fired, so the list shows both the order of clicks and any
 * bubbling to parents. touch turns y-up stage coordinates into the y-down screen coordinates that
 * touchDown expects by subtracting from 480. Tables lay out their cells only when the stage draws,
 * so the tests draw before touching anything inside a table.
 */
package com.games.katarsis;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The scene2d rules the menus rest on: hit testing, bubbling, clicks, buttons, touchability, layout. */
@RunWith(RobolectricTestRunner.class)
public class SceneRulesTest {
    private final List<Object> clicks = new ArrayList<>();
    private final Stage stage;

    public SceneRulesTest() {
        // The Stage builds its viewport from Gdx.graphics, so the stub must be installed before
        // the stage is created.
        Gdx.graphics = new Graphics() {
            public int getWidth() { return 800; }
            public int getHeight() { return 480; }
            public float getDensity() { return 1; }
            public float getPpiX() { return 160; }
            public float getPpiY() { return 160; }
            public float getDeltaTime() { return 0.016f; }
        };
        stage = new Stage();
    }

    /**
     * A Drawable that reports only a minimum size, which is all Image and Button need for sizing.
     */
    private static Drawable box(float w, float ht) {
        return new Drawable() {
            public float getMinHeight() { return ht; }
            public float getMinWidth() { return w; }
        };
    }

    private <T extends Actor> T listened(T actor) {
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A button logs isChecked, showing whether it had toggled before this listener
                // ran. Any other actor logs the listener's actor, which is a parent when the click
                // bubbled up.
                clicks.add(actor instanceof Button ? ((Button) actor).isChecked() : event.getListenerActor());
            }
        });
        return actor;
    }

    private Actor actor(float x, float y) {
        Actor actor = listened(new Actor());
        actor.setBounds(x, y, 100, 100);
        stage.addActor(actor);
        return actor;
    }

    /** Touches down at one stage point and up at another; y up as in the stage. */
    private void touch(float x, float y, float upX, float upY) {
        // Screen y runs downward, so stage y 160 becomes screen y 320.
        stage.touchDown((int) x, (int) (480 - y), 0, 0);
        stage.touchUp((int) upX, (int) (480 - upY), 0, 0);
    }

    private void tap(Actor actor) {
        float x = actor.x + actor.width / 2, y = actor.y + actor.height / 2;
        touch(x, y, x, y);
    }

    @Test
    public void touchesReachTheTopmostActorAndBubbleToItsParents() {
        Actor below = actor(100, 100), above = actor(150, 150);
        // At 160,160 the two squares overlap and the later-added one wins; at 120,120 only the
        // lower square is hit.
        touch(160, 160, 160, 160);
        touch(120, 120, 120, 120);
        assertEquals(List.of(above, below), clicks);
        clicks.clear();

        Table table = listened(new Table());
        table.setBounds(400, 0, 400, 480);
        Image image = listened(new Image(box(50, 50)));
        table.add(image);
        stage.addActor(table);
        // Drawing lays out the table, which gives the image its position in the cell.
        stage.draw();
        tap(image);
        // An empty spot of the table adds nothing, because by default a Table takes touches only
        // through its children.
        touch(410, 10, 410, 10);
        assertEquals(List.of(image, table), clicks);
        clicks.clear();

        // A hidden actor is skipped by hit testing.
        above.setVisible(false);
        touch(160, 160, 160, 160);
        assertEquals(List.of(below), clicks);
    }

    @Test
    public void clickIsDownAndUpOnTheSameActor() {
        Actor left = actor(0, 0), right = actor(200, 0);
        // Touching down on one square and up on the other clicks neither.
        touch(50, 50, 250, 50);
        touch(250, 50, 50, 50);
        assertTrue(clicks.isEmpty());
        // Down and up at different points inside the same square still count as one click.
        touch(10, 10, 90, 90);
        assertEquals(List.of(left), clicks);
        // Screen 500,100 is stage 500,380, where nothing lies, so touchDown returns false; screen
        // 250,430 is stage 250,50, inside the right square.
        assertFalse(stage.touchDown(500, 100, 0, 0));
        assertTrue(stage.touchDown(250, 430, 0, 0));
        stage.touchUp(250, 430, 0, 0);
        assertEquals(List.of(left, right), clicks);
    }

    @Test
    public void buttonTogglesCheckedBeforeItsListeners() {
        Button button = listened(new Button(box(40, 40)));
        button.setBounds(0, 0, 40, 40);
        stage.addActor(button);
        tap(button);
        assertTrue(button.isChecked());
        tap(button);
        assertFalse(button.isChecked());
        // Both listener calls saw the state already toggled: true after the first tap, false after
        // the second.
        assertEquals(List.of(true, false), clicks);
    }

    @Test
    public void disabledActorsGetNothing() {
        Actor below = actor(0, 0), above = actor(0, 0);
        // A disabled actor is passed over, and the one below it gets the click.
        above.setTouchable(Touchable.disabled);
        tap(above);
        assertEquals(List.of(below), clicks);
        clicks.clear();

        Table table = new Table();
        table.setBounds(0, 0, 800, 480);
        Image image = listened(new Image(box(50, 50)));
        table.add(image);
        stage.addActor(table);
        stage.draw();
        // Disabling the table also shuts out its children.
        table.setTouchable(Touchable.disabled);
        tap(image);
        assertTrue(clicks.isEmpty());
        // The screen centre, 400,240, now hits nothing.
        assertFalse(stage.touchDown(400, 240, 0, 0));
    }

    @Test
    public void tablesKeepWidgetsApart() {
        Skin skin = new Skin();
        skin.add("label-font", new BitmapFont(20));
        skin.load(new FileHandle("data/skin/ui-skin.json", false));
        Table grid = new Table();
        // fillParent makes the table take the stage's full 800 by 480.
        grid.setFillParent(true);
        Actor play = new Label("play", skin), credits = new Label("credits and more", skin);
        Image big = new Image(box(100, 50)), small = new Image(box(10, 10));
        grid.add(play);
        grid.add(credits).row();
        grid.add(big);
        // size(80) overrides the image's 10 by 10 minimum.
        grid.add(small).size(80);
        Table corner = new Table();
        corner.setFillParent(true);
        // top and right push the corner table's content to the upper right.
        corner.top();
        corner.right();
        Image flag = new Image(box(30, 20));
        corner.add(flag);
        stage.addActor(grid);
        stage.addActor(corner);
        stage.draw();

        assertEquals(800, grid.width, 0);
        assertEquals(480, grid.height, 0);
        assertTrue(credits.width > 3 * play.width);
        assertEquals(80, small.width, 0);
        Actor[] all = {play, credits, big, small, flag};
        for (Actor one : all) {
            for (Actor other : all) {
                // Two boxes are apart when one lies wholly to the left of, right of, below or
                // above the other.
                boolean apart = one.x + one.width <= other.x || other.x + other.width <= one.x
                        || one.y + one.height <= other.y || other.y + other.height <= one.y;
                assertTrue(one == other || apart);
            }
        }
        // Row order holds: play is left of credits, big is left of small, and the first row is
        // above the second.
        assertTrue(play.x < credits.x && big.x < small.x && play.y > big.y);
        float left = Math.min(play.x, big.x), right = Math.max(credits.x + credits.width, small.x + small.width);
        // The grid is centred, so the left margin equals the right margin within 1.
        assertEquals(800 - right, left, 1);
        // The 30 by 20 flag sits flush in the corner, at 800 - 30 and 480 - 20.
        assertEquals(770, flag.x, 0);
        assertEquals(460, flag.y, 0);
    }
}
