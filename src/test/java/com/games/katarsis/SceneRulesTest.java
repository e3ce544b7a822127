package com.games.katarsis;

import static org.junit.Assert.*;

import b.b.b.z.a.b_2;
import b.b.b.z.a.f;
import b.b.b.z.a.h;
import b.b.b.z.a.k.a_2;
import b.b.b.z.a.k.e;
import b.b.b.z.a.k.m;
import b.b.b.z.a.k.p;
import b.b.b.z.a.l.c;
import b.b.b.z.a.l.d;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;

/** The scene2d rules the menus rest on: hit testing, bubbling, clicks, buttons, touchability, layout. */
@RunWith(RobolectricTestRunner.class)
public class SceneRulesTest {
    private final List<Object> clicks = new ArrayList<>();
    private final h stage;

    public SceneRulesTest() {
        Gdx.graphics = new Graphics() {
            public int getWidth() { return 800; }
            public int getHeight() { return 480; }
            public float getDensity() { return 1; }
            public float getPpiX() { return 160; }
            public float getPpiY() { return 160; }
            public float getDeltaTime() { return 0.016f; }
        };
        stage = new h();
    }

    private static d box(float w, float ht) {
        return new d() {
            public float a() { return ht; }
            public float b() { return w; }
        };
    }

    private <T extends b_2> T listened(T actor) {
        actor.k(new c() {
            @Override
            public void l(f event, float x, float y) {
                clicks.add(actor instanceof a_2 ? ((a_2) actor).i1() : event.c());
            }
        });
        return actor;
    }

    private b_2 actor(float x, float y) {
        b_2 actor = listened(new b_2());
        actor.V(x, y, 100, 100);
        stage.U(actor);
        return actor;
    }

    /** Touches down at one stage point and up at another; y up as in the stage. */
    private void touch(float x, float y, float upX, float upY) {
        stage.touchDown((int) x, (int) (480 - y), 0, 0);
        stage.touchUp((int) upX, (int) (480 - upY), 0, 0);
    }

    private void tap(b_2 actor) {
        float x = actor.x + actor.width / 2, y = actor.y + actor.height / 2;
        touch(x, y, x, y);
    }

    @Test
    public void touchesReachTheTopmostActorAndBubbleToItsParents() {
        b_2 below = actor(100, 100), above = actor(150, 150);
        touch(160, 160, 160, 160);
        touch(120, 120, 120, 120);
        assertEquals(List.of(above, below), clicks);
        clicks.clear();

        p table = listened(new p());
        table.V(400, 0, 400, 480);
        e image = listened(new e(box(50, 50)));
        table.E0(image);
        stage.U(table);
        stage.c0();
        tap(image);
        touch(410, 10, 410, 10);
        assertEquals(List.of(image, table), clicks);
        clicks.clear();

        above.e0(false);
        touch(160, 160, 160, 160);
        assertEquals(List.of(below), clicks);
    }

    @Test
    public void clickIsDownAndUpOnTheSameActor() {
        b_2 left = actor(0, 0), right = actor(200, 0);
        touch(50, 50, 250, 50);
        touch(250, 50, 50, 50);
        assertTrue(clicks.isEmpty());
        touch(10, 10, 90, 90);
        assertEquals(List.of(left), clicks);
        assertFalse(stage.touchDown(500, 100, 0, 0));
        assertTrue(stage.touchDown(250, 430, 0, 0));
        stage.touchUp(250, 430, 0, 0);
        assertEquals(List.of(left, right), clicks);
    }

    @Test
    public void buttonTogglesCheckedBeforeItsListeners() {
        a_2 button = listened(new a_2(box(40, 40)));
        button.V(0, 0, 40, 40);
        stage.U(button);
        tap(button);
        assertTrue(button.i1());
        tap(button);
        assertFalse(button.i1());
        assertEquals(List.of(true, false), clicks);
    }

    @Test
    public void disabledActorsGetNothing() {
        b_2 below = actor(0, 0), above = actor(0, 0);
        above.c0(b.b.b.z.a.i.disabled);
        tap(above);
        assertEquals(List.of(below), clicks);
        clicks.clear();

        p table = new p();
        table.V(0, 0, 800, 480);
        e image = listened(new e(box(50, 50)));
        table.E0(image);
        stage.U(table);
        stage.c0();
        table.c0(b.b.b.z.a.i.disabled);
        tap(image);
        assertTrue(clicks.isEmpty());
        assertFalse(stage.touchDown(400, 240, 0, 0));
    }

    @Test
    public void tablesKeepWidgetsApart() {
        m skin = new m();
        skin.l("label-font", new BitmapFont(20));
        skin.X(new FileHandle("data/skin/ui-skin.json", false));
        p grid = new p();
        grid.D0(true);
        b_2 play = new b.b.b.z.a.k.h("play", skin), credits = new b.b.b.z.a.k.h("credits and more", skin);
        e big = new e(box(100, 50)), small = new e(box(10, 10));
        grid.E0(play);
        grid.E0(credits).o();
        grid.E0(big);
        grid.E0(small).r(80);
        p corner = new p();
        corner.D0(true);
        corner.f1();
        corner.b1();
        e flag = new e(box(30, 20));
        corner.E0(flag);
        stage.U(grid);
        stage.U(corner);
        stage.c0();

        assertEquals(800, grid.width, 0);
        assertEquals(480, grid.height, 0);
        assertTrue(credits.width > 3 * play.width);
        assertEquals(80, small.width, 0);
        b_2[] all = {play, credits, big, small, flag};
        for (b_2 one : all) {
            for (b_2 other : all) {
                boolean apart = one.x + one.width <= other.x || other.x + other.width <= one.x
                        || one.y + one.height <= other.y || other.y + other.height <= one.y;
                assertTrue(one == other || apart);
            }
        }
        assertTrue(play.x < credits.x && big.x < small.x && play.y > big.y);
        float left = Math.min(play.x, big.x), right = Math.max(credits.x + credits.width, small.x + small.width);
        assertEquals(800 - right, left, 1);
        assertEquals(770, flag.x, 0);
        assertEquals(460, flag.y, 0);
    }
}
