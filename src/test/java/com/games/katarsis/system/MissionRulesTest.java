/*
 * Checks the mission rules without a running screen: FlightModelSystem's lift, drag, thrust and
 * turning, the collision filters and contact tracking of a loaded mission 0, BeaconSystem2's
 * colours, radii and messages, entity changes during an engine update, and tween timing. Bodies go
 * into the world field, which the tests step by hand at 1/60 s, so contacts and forces show up
 * only after a step.
 */
package com.games.katarsis.system;

import static org.junit.Assert.*;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.World;
import com.games.katarsis.Components;
import com.games.katarsis.GameDriver;
import com.games.katarsis.LevelLoader;
import com.games.katarsis.accessor.SpriteAccessor;
import com.games.katarsis.accessor.Vector2Accessor;
import com.games.katarsis.collision.BodyRemover;
import com.games.katarsis.collision.CollisionListener;
import com.games.katarsis.collision.GameCallbacks;
import com.games.katarsis.component.*;
import com.games.katarsis.screen.MainMenuScreen;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.ashley.core.EntityListener;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Sprite;

/** The rules the mission rests on: flight model, beacon colours, collisions, entity updates, tweens. */
@RunWith(RobolectricTestRunner.class)
public class MissionRulesTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh world.
     */
    private final World world = new World(new Vector2(0, -9.8f), true);

    /**
     * A 4 by 1.5 box (half-extents 2 and 0.75) of density 45 at (x, y): the plane's body in the
     * flight test, extra static ground in the beacon test.
     */
    private Body box(BodyType type, float x, float y) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(x, y);
        Body body = world.createBody(def);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(2, 0.75f);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.density = 45;
        body.createFixture(fixture);
        return body;
    }

    /**
     * Sets the angle (degrees divided by 57.295776, the degrees in a radian) and the velocity,
     * then runs one 1/60 s flight frame without stepping the world, so the asserts read what the
     * system stored.
     */
    private void fly(FlightModelSystem flight, Entity plane, float degrees, float vx, float vy) {
        Body body = Components.bodies.get(plane).body;
        body.setTransform(body.getPosition(), degrees / 57.295776f);
        body.setLinearVelocity(vx, vy);
        flight.processEntity(plane, 1 / 60f);
    }

    @Test
    public void flightModelBranches() {
        Trajectory t = new Trajectory();
        t.minAngle = -80;
        t.maxAngle = 80;
        t.criticalAngle = 8;
        t.liftScale = 30;
        Ballistics drag = new Ballistics();
        drag.baseDrag = 11;
        drag.inducedDragFactor = 5;
        Flags flags = new Flags();
        flags.torque = 500;
        flags.turnSpeed = 27;
        Stance s = new Stance();
        s.thrustPower = 2500;
        BodyHolder holder = new BodyHolder();
        holder.body = box(BodyType.DYNAMIC, 0, 10);
        Entity plane = new Entity().add(t).add(drag).add(flags).add(s).add(holder);
        FlightModelSystem flight = new FlightModelSystem();
        s.engineOn = true;
        // Level nose, 20 forward and 2 up: the asserted 400 is 20 squared, not 20² + 2² = 404, so
        // lift and drag here use the horizontal speed only.
        fly(flight, plane, 0, 20, 2);
        assertEquals(0.5f, t.liftCoefficient, 1e-4);
        // Lift = 0.5 × liftScale 30 × coefficient 0.5 × 400 = 3000.
        assertEquals(0.5f * 30 * 0.5f * 400, t.lift, 0.1);
        // Drag coefficient = inducedDragFactor × lift coefficient squared: 5 × 0.5² = 1.25,
        // without baseDrag.
        assertEquals(5 * 0.25f, drag.dragCoefficient, 1e-4);
        // baseDrag joins only here: 0.5 × (1.25 + 11) × 400 = 2450.
        assertEquals(0.5f * (1.25f + 11) * 400, drag.drag, 0.1);
        // Vertical drag follows the sign of vy: 36 climbing, -36 sinking.
        assertEquals(36, drag.verticalDrag, 0.01);
        assertEquals(2500, s.thrustX, 0.1);
        assertEquals(0, s.thrustY, 0.1);
        fly(flight, plane, 0, 20, -2);
        assertEquals(-36, drag.verticalDrag, 0.01);
        // Past the critical angle the lift slope halves and turns down.
        fly(flight, plane, 10, 20, 0);
        // Up to the critical 8 degrees the coefficient rises 0.10966227 per degree from 0.5; the 2
        // degrees beyond count at half that slope, downward: 0.5 + 0.8773 - 0.1097 ≈ 1.2676.
        float past = 0.5f + 0.10966227f * 8 - 0.10966227f * 2 * 0.5f;
        assertEquals(past, t.liftCoefficient, 1e-4);
        // Lift = 1.2676 × 15 × 400 ≈ 7606, where 15 is 0.5 × liftScale.
        assertEquals(past * 15 * 400, t.lift, 0.5);
        // Thrust follows the nose: thrustY = 2500 × sin 10° ≈ 434.
        assertEquals(2500 * Math.sin(Math.toRadians(10)), s.thrustY, 0.5);
        // Beyond the angle limits lift is 0; the coefficient keeps its last value.
        fly(flight, plane, 85, 20, 0);
        assertEquals(0, t.lift, 0);
        // The drag coefficient is built from the kept 1.2676: 5 × 1.2676² ≈ 8.03.
        assertEquals(5 * past * past, drag.dragCoefficient, 1e-3);
        fly(flight, plane, -85, 20, 0);
        assertEquals(0, t.lift, 0);
        // Below minAngle the drag coefficient is exactly baseDrag 11 instead, so the two limits
        // are not handled alike.
        assertEquals(11, drag.dragCoefficient, 0);
        s.engineOn = false;
        fly(flight, plane, 0, 20, 0);
        assertEquals(0, s.thrustX, 0);
        // Turning torques the body its way; letting go brakes the spin.
        world.step(1 / 60f, 6, 2);
        float[] spin = new float[3];
        // k = 0 turns counter-clockwise, k = 1 clockwise, k = 2 lets go; spin[k] is read before
        // frame k, so spin[1] shows the counter-clockwise frame, spin[2] the clockwise one, and
        // the final angular velocity the released one.
        for (int k = 0; k < 3; k++) {
            flags.clockwise = k == 1;
            flags.turning = k < 2;
            spin[k] = holder.body.getAngularVelocity();
            fly(flight, plane, 0, 20, 0);
            world.step(1 / 60f, 6, 2);
        }
        assertTrue(spin[1] > spin[0]);
        assertTrue(spin[2] < spin[1]);
        assertTrue(Math.abs(holder.body.getAngularVelocity()) < Math.abs(spin[2]));
        // A held turn spins at about turnSpeed degrees a second; a long frame (0.2 s, a target
        // 5.4 degrees ahead) still torques the body its way.
        flags.clockwise = false;
        flags.turning = true;
        for (int k = 0; k < 120; k++) {
            fly(flight, plane, 0, 20, 0);
            world.step(1 / 60f, 6, 2);
        }
        float held = holder.body.getAngularVelocity();
        // Box2D angular velocity is in radians per second, so it is converted before comparing
        // with turnSpeed 27, within 3 degrees a second.
        assertEquals(27, Math.toDegrees(held), 3);
        // A 0.2 s frame puts the target 27 × 0.2 = 5.4 degrees ahead, and the spin must grow
        // beyond the held rate.
        flight.processEntity(plane, 0.2f);
        world.step(1 / 60f, 6, 2);
        assertTrue(holder.body.getAngularVelocity() > held);
    }

    private Entity named(PooledEngine engine, String text, int n) {
        // Returns the n-th entity (from 0) whose Label text equals text, in engine order, or null;
        // n counts down only after a match, so other entities don't use it up.
        for (Entity e : engine.getEntities()) if (Components.names.get(e) != null && Components.names.get(e).text.equals(text) && n-- == 0) return e;
        return null;
    }

    private boolean collide(Entity x, Entity y) {
        // Box2D's filter test on each body's first fixture: each side's category bits must meet
        // the other's mask bits.
        Filter a = Components.bodies.get(x).body.getFixtureList().first().getFilterData(), b = Components.bodies.get(y).body.getFixtureList().first().getFilterData();
        return (a.categoryBits & b.maskBits) != 0 && (b.categoryBits & a.maskBits) != 0;
    }

    @Test
    public void beaconColoursAndCollisions() {
        AssetManager assets = (AssetManager) GameDriver.field(new GameDriver().await(MainMenuScreen.class), "assets");
        PooledEngine engine = new PooledEngine(25, 100, 25, 100);
        engine.addEntityListener(Family.all(BodyHolder.class).get(), new BodyRemover(world));
        world.setContactListener(new CollisionListener());
        List<String> calls = new ArrayList<>();
        // A GameCallbacks proxy that only records the name of each method called, so addBeacon
        // calls can be counted.
        GameCallbacks callbacks = (GameCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {GameCallbacks.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return null;
                });
        LevelLoader loader = new LevelLoader(world, engine, assets);
        loader.loadLevel("0", callbacks, false);
        Entity plane = named(engine, "airplane", 0), beacon = named(engine, "beacon", 0), terrain = named(engine, "terrain", 0);
        Entity ufo = named(engine, "ufo", 0), chaser = named(engine, "ufo", 1);
        assertTrue(collide(plane, beacon) && collide(plane, terrain) && collide(plane, ufo) && collide(plane, chaser));
        assertTrue(collide(ufo, terrain));
        assertFalse(collide(ufo, beacon) || collide(beacon, terrain));
        // A sensor remembers who is inside it until they leave; solid contacts go to both trackers.
        Body body = Components.bodies.get(plane).body;
        TouchTracker touches = Components.touchTrackers.get(plane);
        ActiveEffects inside = Components.activeEffects.get(beacon);
        // With the plane at the beacon, (146.5, 10), a step puts it in the beacon's ActiveEffects
        // keyed by its hashCode, while the plane's TouchTracker stays empty: this contact is not a
        // solid touch.
        body.setTransform(new Vector2(146.5f, 10), 0);
        world.step(1 / 60f, 6, 2);
        assertSame(plane, inside.contacts.get(plane.hashCode()));
        assertEquals(0, touches.touching.size);
        body.setTransform(new Vector2(100, 12), 0);
        world.step(1 / 60f, 6, 2);
        assertEquals(0, inside.contacts.size);
        // A static box on the plane's spot, category 32 and mask 1, belongs to no entity; its
        // contact must not enter touching.
        Filter ground = new Filter();
        ground.categoryBits = 32;
        ground.maskBits = 1;
        box(BodyType.STATIC, 100, 12).getFixtureList().first().setFilterData(ground);
        world.step(1 / 60f, 6, 2);
        assertEquals(0, touches.touching.size);
        // At (60, 3.2) the plane meets the terrain, and each one's TouchTracker lists the other.
        body.setTransform(new Vector2(60, 3.2f), 0);
        world.step(1 / 60f, 6, 2);
        assertSame(terrain, touches.touching.first());
        assertSame(plane, Components.touchTrackers.get(terrain).touching.first());
        // Beacon colours: red until the plane is inside, then orange (counted), then green through the centre.
        List<Integer> heard = new ArrayList<>();
        MessageManager.getInstance().clear();
        for (int code : new int[] {203, 204}) MessageManager.getInstance().addListener(t -> heard.add(t.message), code);
        BeaconSystem2 beacons = new BeaconSystem2(callbacks, loader);
        Tile tile = Components.regionRefs.get(beacon);
        CircleShape circle = (CircleShape) Components.bodies.get(beacon).body.getFixtureList().first().getShape();
        inside.contacts.clear();
        beacons.processEntity(beacon, 0);
        assertEquals("beacon-red", tile.name);
        assertEquals(2, circle.getRadius(), 0);
        String[] colours = {"beacon-orange", "beacon-green", "beacon-green"};
        float[] radii = {1, 0, 0};
        // Each pass puts the plane back inside: the first turns the beacon orange at radius 1 and
        // consumes the contact, the second green at radius 0, also consumed, and the third stays
        // green and keeps it.
        for (int k = 0; k < 3; k++) {
            inside.contacts.put(plane.hashCode(), plane);
            beacons.processEntity(beacon, 0);
            assertEquals(colours[k], tile.name);
            assertEquals(radii[k], circle.getRadius(), 0);
            assertEquals(k == 2 ? 1 : 0, inside.contacts.size);
        }
        // Across the three passes, 203 then 204 are each heard once, addBeacon is called once, and
        // exactly two beacon-pick entities exist.
        assertEquals(List.of(203, 204), heard);
        assertEquals(1, calls.stream().filter("addBeacon"::equals).count());
        assertNotNull(named(engine, "beacon-pick", 1));
        assertNull(named(engine, "beacon-pick", 2));
        Components.names.get(beacon).text = "other";
        beacons.processEntity(beacon, 0);
        assertEquals(0, inside.contacts.size);
    }

    @Test
    public void entitiesAddedAndRemovedDuringAnUpdate() {
        PooledEngine engine = new PooledEngine(1, 10, 1, 10);
        List<String> first = new ArrayList<>(), second = new ArrayList<>(), removed = new ArrayList<>();
        engine.addEntityListener(Family.all(Label.class).get(), new EntityListener() {
            public void entityRemoved(Entity e) {
                removed.add(Components.names.get(e).text);
            }

            public void entityAdded(Entity e) {
            }
        });
        for (String name : new String[] {"a", "b", "c"}) add(engine, name);
        Label labelB = Components.names.get(engine.getEntities().get(1));
        engine.addSystem(new IteratingSystem(Family.all(Label.class).get()) {
            protected void processEntity(Entity e, float dt) {
                first.add(Components.names.get(e).text);
                // Removing b and adding d here are held until this system finishes, so this system
                // still sees a, b, c and the next one sees a, c, d.
                if (Components.names.get(e).text.equals("b")) {
                    engine.removeEntity(e);
                    add(engine, "d");
                }
            }
        });
        engine.addSystem(new IteratingSystem(Family.all(Label.class).get()) {
            protected void processEntity(Entity e, float dt) {
                second.add(Components.names.get(e).text);
            }
        });
        engine.update(1);
        assertEquals(List.of("a", "b", "c"), first);
        assertEquals(List.of("a", "c", "d"), second);
        assertEquals(List.of("b"), removed);
        // b's Label went back to the pool on removal and was reset, so the next createComponent
        // returns that same object with empty text.
        assertSame(labelB, engine.createComponent(Label.class));
        assertEquals("", labelB.text);
    }

    private void add(PooledEngine engine, String name) {
        Label label = engine.createComponent(Label.class);
        label.text = name;
        engine.addEntity(engine.createEntity().add(label));
    }

    @Test
    public void tweensCompleteOnTime() {
        // The tween engine allows no waypoints by default; 16 leaves room for the one used below.
        Tween.setWaypointsLimit(16);
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        Tween.registerAccessor(com.badlogic.gdx.math.Vector2.class, new Vector2Accessor());
        TweenManager manager = new TweenManager();
        Sprite sprite = new Sprite();
        int[] done = new int[1];
        // The missed-beacon flash: 0.2 s delay, then 5 runs of fade out and in, 0.25 s each.
        Timeline flash = Timeline.createSequence();
        flash.delay(0.2f);
        flash.push(Tween.to(sprite, 2, 0.25f).target(0));
        flash.push(Tween.to(sprite, 2, 0.25f).target(1));
        // repeat(4, 0) plays the sequence 5 times: 0.2 + 5 × (0.25 + 0.25) = 2.7 s in all.
        flash.repeat(4, 0);
        flash.start(manager);
        // Set after start; by default the callback fires on completion, so done counts finished
        // runs.
        flash.setCallback((type, source) -> done[0]++);
        // 53 × 0.05 = 2.65 s, just short of 2.7 s.
        for (int i = 0; i < 53; i++) manager.update(0.05f);
        assertEquals(0, done[0]);
        for (int i = 0; i < 10; i++) manager.update(0.05f);
        assertEquals(1, done[0]);
        assertEquals(1, sprite.getColor().a, 0);
        // A UFO path: through a waypoint and back to its start; killing the manager stops it.
        Vector2 ufo = new Vector2(0, 0);
        Tween path = Tween.to(ufo, 0, 1);
        path.waypoint(10, 5);
        path.target(0, 0);
        path.path(TweenPaths.linear);
        path.ease(Linear.INOUT);
        path.start(manager);
        // With linear easing along a linear path, half the time puts the vector at the waypoint
        // (10, 5).
        manager.update(0.5f);
        assertEquals(10, ufo.x, 0.5);
        assertEquals(5, ufo.y, 0.5);
        manager.update(0.5f);
        assertEquals(0, ufo.len(), 0.01);
        Tween.to(ufo, 0, 1).target(8, 8).start(manager);
        // killAll drops the new tween before any update, so the vector stays at the origin.
        manager.killAll();
        manager.update(1);
        assertEquals(0, ufo.len(), 0.01);
    }
}
