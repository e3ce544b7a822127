/*
 * Opens each of the 20 missions straight as a GameScreen, skipping the menus, and checks its
 * entities against the StatsStore read from missions.json. The checks cover the plane's tier
 * thrust, the beacon count and shape, the slider maximum, and the variety of mission setups. It
 * then flies mission "0" with a small feedback loop that reads the Box2D plane body every 0.05 s
 * and holds one of two pitch keys until the screen reports the mission finished. Private fields of
 * screens and the world are read by name through GameDriver.field.
 */
package com.games.katarsis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.utils.Json;
import com.games.katarsis.component.Aim;
import com.games.katarsis.component.Marker;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Tile;
import com.games.katarsis.config.WeaponConfig;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.games.katarsis.screen.GameScreen;
import com.games.katarsis.screen.MainMenuScreen;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/** Every mission's level file matches missions.json; a player flies the first mission to its end. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
    private GameDriver d;
    private Game game;
    private AssetManager assets;

    /**
     * Sets the screen on the game directly and runs 0.1 s, so the screen is shown and its engine
     * filled before any entity is read.
     */
    private GameScreen open(String id) {
        GameScreen screen = new GameScreen(game, assets, id);
        game.setScreen(screen);
        d.run(0.1);
        return screen;
    }

    private static PooledEngine engine(GameScreen screen) {
        // The engine sits behind the screen's private "world" field, so both are read by name.
        return (PooledEngine) GameDriver.field(GameDriver.field(screen, "world"), "engine");
    }

    @Test
    public void everyMissionLoadsAndOneIsFlownToTheEnd() {
        d = new GameDriver();
        // Missions are built with the asset manager held by the main menu, which is why the test
        // waits for that screen first.
        assets = (AssetManager) GameDriver.field(d.await(MainMenuScreen.class), "assets");
        game = (Game) d.app.getApplicationListener();
        StatsStore missions = new Json().fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
        WeaponConfig tiers = new WeaponConfig();
        Set<String> kinds = new HashSet<>();
        int chasers = 0;
        for (int id = 0; id < 20; id++) {
            // Entries are keyed by the id as a string, "0" to "19"; a missing entry leaves stats
            // null, and the first read of it throws NullPointerException.
            LevelStats stats = missions.statsByName.get("" + id);
            GameScreen screen = open("" + id);
            PooledEngine engine = engine(screen);
            int beacons = 0, ufos = 0, moving = 0;
            Body plane = null;
            ImmutableArray<Entity> all = engine.getEntities();
            for (int i = 0; i < all.size(); i++) {
                Entity e = all.get(i);
                // Entities without a Label count as unnamed and match none of the branches.
                String name = Components.names.get(e) == null ? "" : Components.names.get(e).text;
                if (name.equals("airplane")) {
                    plane = Components.bodies.get(e).body;
                    // The plane's tier is one above the stored attempts: a mission with attempts 2
                    // must use tier 3's thrustPower, compared exactly with delta 0.
                    assertEquals(tiers.getLevel(stats.attempts + 1).thrustPower, Components.stances.get(e).thrustPower, 0);
                } else if (name.equals("beacon")) {
                    beacons++;
                    // Each beacon's first fixture must be a circle with radius above 1; any other
                    // shape fails here with ClassCastException.
                    assertTrue(((CircleShape) Components.bodies.get(e).body.getFixtureList().first().getShape()).getRadius() > 1);
                } else if (name.equals("ufo")) {
                    ufos++;
                    if (Components.paths.get(e) != null) moving++;
                }
            }
            assertNotNull(plane);
            // In this file the bestTime field of a mission holds its expected beacon count.
            assertEquals(stats.bestTime, beacons);
            assertEquals(stats.stars, ((Slider) GameDriver.field(screen, "slider")).getMaxValue(), 0);
            // Marker entities are summed over all missions and checked once the loop ends.
            chasers += engine.getEntitiesFor(Family.all(Marker.class).get()).size();
            // Joins label, attempts, UFO count and moving-UFO count into one string; for example
            // label "a", attempts 2, 3 UFOs and 1 moving gives "a231", and equal strings count as
            // one setup.
            kinds.add(stats.label + stats.attempts + ufos + moving);
        }
        // Markers must appear somewhere, yet total fewer than 20 over the 20 missions.
        assertTrue(chasers > 0 && chasers < 20);
        assertTrue(kinds.size() > 10);

        // Mission 1 (id "0"): thrust from 0.5 s after the countdown ends, over the diving UFO.
        GameScreen screen = open("0");
        Actor countdown = (Actor) GameDriver.field(screen, "countdown");
        while (countdown.isVisible()) d.run(0.01);
        d.run(0.5);
        // Key 62 goes down here and is never released, so it stays held for the whole flight.
        d.keyDown(62);
        int held = 0;
        // At most 3000 steps, each at least 0.05 s of game time; a key change adds another 0.05 s
        // per keyUp or keyDown.
        for (int step = 0; step < 3000 && !screen.missionFinished; step++) {
            // Exactly one Stance entity must exist on every step, so losing the plane fails at
            // once.
            ImmutableArray<Entity> planes = engine(screen).getEntitiesFor(Family.all(Stance.class).get());
            assertEquals("the plane flies", 1, planes.size());
            Body plane = Components.bodies.get(planes.first()).body;
            // target defaults to 10 when no Tile lies ahead; next keeps the nearest Tile with x
            // above x - 1, so a beacon just passed still counts until the plane is 1 unit beyond
            // it.
            float x = plane.getPosition().x, target = 10, next = Float.MAX_VALUE;
            for (Entity e : engine(screen).getEntitiesFor(Family.all(Tile.class).get())) {
                Vector2 p = Components.bodies.get(e).body.getPosition();
                if (p.x > x - 1 && p.x < next) {
                    next = p.x;
                    target = p.y;
                }
            }
            // Any Aim entity from 8 units behind to 60 ahead overrides the target height with
            // 18.5, whatever beacon lies ahead.
            for (Entity e : engine(screen).getEntitiesFor(Family.all(Aim.class).get())) {
                float ufo = Components.bodies.get(e).body.getPosition().x;
                if (ufo > x - 8 && ufo < x + 60) target = 18.5f;
            }
            // Aim the pitch at the next beacon's height, damped by the climb rate.
            double pitch = Math.max(-12, Math.min(12, target - plane.getPosition().y - 1.5 * plane.getLinearVelocity().y));
            // Leads the angle by 0.4 s of spin before converting it to degrees; angle 0.1 rad and
            // angular velocity 0.5 rad/s give 0.3 rad, about 17.2°. The pitch above, for target
            // 15, height 10 and climb speed 2, is 15 - 10 - 3 = 2, clamped to ±12.
            double seen = Math.toDegrees(plane.getAngle() + 0.4 * plane.getAngularVelocity());
            // A ±1° dead band stops the controller from toggling keys on every step: 33 when the
            // nose is low, 32 when it is high; with pitch 2 and 17.2° seen, 32 is chosen.
            int key = seen < pitch - 1 ? 33 : seen > pitch + 1 ? 32 : 0;
            // Keys are sent only when the choice changes, releasing the old one first, so at most
            // one of the two is held.
            if (key != held) {
                if (held != 0) d.keyUp(held);
                if (key != 0) d.keyDown(key);
                held = key;
            }
            d.run(0.05);
        }
        assertTrue(screen.missionFinished);
        // The mission must end with all three beacons of mission "0" taken, not just with the
        // finished flag.
        assertEquals(3, screen.beacons);
        assertNotNull(d.find("Mission completed"));
    }
}
