/*
 * Turns a RUBE scene file into Ashley entities backed by Box2D bodies in the shared World. The
 * constructor reads the loaded texture atlas and the mission table, so the atlas must already be
 * in the AssetManager; loadLevel then loads the scene, creates the airplane, beacons, ufos, the
 * ufo chaser and body-less sprites, optionally adds four background layers, and creates the
 * terrain last. Each body-backed entity stores its Body in a BodyHolder, is set as that Body's
 * user data, and gets collision category and mask bits on every fixture. The public play methods
 * add entities that carry one started particle effect at a given point.
 */
package com.games.katarsis;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.games.katarsis.component.ActiveEffects;
import com.games.katarsis.component.Aim;
import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Cooldown;
import com.games.katarsis.component.Fade;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Label;
import com.games.katarsis.component.Layout;
import com.games.katarsis.component.Marker;
import com.games.katarsis.component.Projectile;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Tile;
import com.games.katarsis.component.TouchTracker;
import com.games.katarsis.component.Trajectory;
import com.games.katarsis.component.Visual;
import com.games.katarsis.config.WeaponConfig;
import com.games.katarsis.config.WeaponStats;
import com.games.katarsis.collision.GameCallbacks;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.PathList;
import com.games.katarsis.progress.StatsStore;
import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.assets.AssetManager;
import com.gushikustudios.rube.RubeScene;
import com.gushikustudios.rube.loader.RubeSceneLoader;
import com.gushikustudios.rube.loader.serializers.utils.RubeImage;

public class LevelLoader {
    private World world;
    private PooledEngine engine;
    private AssetManager assets;
    
    private Json json;
    private TextureAtlas atlas;

    /**
     * Source of airplane stats, looked up by the number stored in the level's airplane property.
     */
    private WeaponConfig airplaneConfigs;
    /**
     * Mission table read from missions.json; loadLevel looks missions up by name in statsByName.
     */
    private StatsStore missions;
    
    /**
     * Sprites built once in the constructor and handed to every beacon and ufo, unlike the
     * airplane and body-less images, which get a new Sprite from the atlas on each call.
     */
    private Sprite beaconRedRegion;
    private Sprite ufo1Region;
    private Sprite ufo2Region;

    public LevelLoader(World world, PooledEngine engine, AssetManager assets) {
        this.engine = engine;
        this.assets = assets;
        this.world = world;

        json = new Json();

        // assets.get throws if the atlas is not loaded yet, so the AssetManager must finish
        // loading it before this constructor runs.
        atlas = assets.get("data/pack/images.atlas");
        missions = json.fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
        airplaneConfigs = new WeaponConfig();
        
        // Must come after the atlas assignment, because loadRegions creates its sprites from that
        // atlas.
        loadRegions();
    }

    /**
     * Adds an entity holding only a Layout for each scene image, passing null as the body, since
     * only body-less images get past the check below.
     */
    private void addSprites(RubeScene level) {
        for (RubeImage imageObject : level.getImages()) {
            // Images attached to a body belong to other entities
            if (imageObject.body != null) {
                continue;
            }
            
            // The region name is the file's base name, e.g. "images/rock.png" gives "rock";
            // createSprite returns null when the atlas has no region of that name.
            String imageName = baseNameOf(imageObject.file);

            Entity entity = engine.createEntity();
            Layout layout = engine.createComponent(Layout.class);

            // Angle is converted from radians to degrees
            layout.setup(
                atlas.createSprite(imageName),
                imageObject.body,
                imageObject.flip,
                imageObject.color,
                imageObject.width,
                imageObject.height,
                imageObject.center,
                imageObject.angle * 57.295776f);

            entity.add(layout);
            engine.addEntity(entity);
        }
    }
    
    /**
     * Builds the player airplane from the scene body named airplane and the image named
     * airplane-image, copying handling values from the WeaponStats chosen by the world's airplane
     * property.
     */
    private Entity createAirplane(RubeScene level) {
        String airplaneId = (String) level.getCustom(world, "airplane");
        // The property is read as a String and parsed, so a non-numeric value throws
        // NumberFormatException; e.g. "3" selects getLevel(3).
        WeaponStats stats = airplaneConfigs.getLevel(Integer.valueOf(airplaneId));
        
        Entity entity = engine.createEntity();
        
        RubeImage airplaneImage = level.getNamed(RubeImage.class, "airplane-image").first();
        Body airplaneBody = level.getNamed(Body.class, "airplane").first();
        
        BodyHolder bodyHolder = engine.createComponent(BodyHolder.class);
        TouchTracker touchTracker = engine.createComponent(TouchTracker.class);
        Label label = engine.createComponent(Label.class);
        Trajectory trajectory = engine.createComponent(Trajectory.class);
        Ballistics ballistics = engine.createComponent(Ballistics.class);
        Flags flags = engine.createComponent(Flags.class);
        Stance stance = engine.createComponent(Stance.class);
        Cooldown cooldown = engine.createComponent(Cooldown.class);
        Layout layout = engine.createComponent(Layout.class);
        Visual visual = engine.createComponent(Visual.class);
        
        // Category 1 with mask 54: Box2D lets two fixtures touch only when each one's category
        // shares a bit with the other's mask, and 54 holds the bits 2, 4 and 32 used by ufos,
        // beacons and terrain, whose masks 33, 1 and 3 all include 1.
        setCollisionFilter(
            airplaneBody,
            (short) 1,
            (short) 54);
        
        bodyHolder.body = airplaneBody;
        // Setting the entity as user data lets code holding only the Body reach the entity through
        // getUserData.
        airplaneBody.setUserData(entity);
        label.text = "airplane";
        
        trajectory.minAngle = stats.minAngle;
        trajectory.maxAngle = stats.maxAngle;
        trajectory.criticalAngle = stats.criticalAngle;
        trajectory.liftScale = stats.liftScale;
        ballistics.baseDrag = stats.baseDrag;
        ballistics.inducedDragFactor = stats.inducedDragFactor;
        ballistics.drag = stats.drag;
        flags.torque = stats.torque;
        flags.turnSpeed = stats.turnSpeed;
        stance.thrustPower = stats.thrustPower;
        
        // With a viewport width of 100 this starts at about 33.33.
        cooldown.cameraLead = GameConstants.viewportWidth / 3f;
        
        // A fresh Sprite comes from the airplane region, while position, size, flip, color and
        // rotation come from airplane-image; e.g. an angle of 1.5708 radians becomes about 90
        // degrees.
        layout.setup(
            atlas.createSprite("airplane"),
            airplaneImage.body,
            airplaneImage.flip,
            airplaneImage.color,
            airplaneImage.width,
            airplaneImage.height,
            airplaneImage.center,
            airplaneImage.angle * 57.295776f);
        
        // AssetManager hands back its one loaded instance, so the trail is that shared
        // ParticleEffect; allowCompletion lets it run to completion instead of repeating.
        ParticleEffect trail = assets.get("data/effects/trail.p");
        visual.effect = trail;
        visual.effect.allowCompletion();
        
        Fixture trailVisualFix = level.getNamed(Fixture.class, "plane-trail-effect-pos").first();
        // The circle's shape position is its center in body-local coordinates; set copies those
        // values into visual.offset, so the returned vector itself is not kept.
        Vector2 offset = ((CircleShape) trailVisualFix.getShape()).getPosition();
        visual.offset.set(offset);
        
        // Initial velocity of the airplane
        airplaneBody.setLinearVelocity(8f, 0f);
        
        entity.add(bodyHolder);
        entity.add(touchTracker);
        entity.add(label);
        entity.add(trajectory);
        entity.add(ballistics);
        entity.add(flags);
        entity.add(stance);
        entity.add(cooldown);
        entity.add(layout);
        entity.add(visual);
        
        engine.addEntity(entity);

        return entity;
    }
    
    private void createBeacon(RubeImage imageObject) {
        Entity entity = engine.createEntity();
        
        BodyHolder bodyHolder = engine.createComponent(BodyHolder.class);
        ActiveEffects effects = engine.createComponent(ActiveEffects.class);
        Label label = engine.createComponent(Label.class);
        Layout layout = engine.createComponent(Layout.class);
        Tile tile = engine.createComponent(Tile.class);
        
        Fade fade = engine.createComponent(Fade.class);
        
        // Category 4 with mask 1: beacons only touch fixtures of category 1, which among the
        // bodies set up here is the airplane.
        setCollisionFilter(
            imageObject.body,
            (short) 4,
            (short) 1);

        bodyHolder.body = imageObject.body;
        imageObject.body.setUserData(entity);
        label.text = "beacon";
        
        // Every beacon passes the same beaconRedRegion Sprite object to setup, while
        // createAirplane makes a new Sprite per call.
        layout.setup(
            beaconRedRegion,
            imageObject.body,
            imageObject.flip,
            imageObject.color,
            imageObject.width,
            imageObject.height,
            imageObject.center,
            imageObject.angle * 57.295776f);

        effects.resize(2);
        fade.alpha = 1f;
        
        // The Tile keeps the atlas and the name of the region that beaconRedRegion was created
        // from.
        tile.atlas = atlas;
        tile.name = "beacon-red";
        
        entity.add(bodyHolder);
        entity.add(label);
        entity.add(layout);
        entity.add(effects);
        entity.add(tile);
        entity.add(fade);
        engine.addEntity(entity);
    }

    /**
     * Returns the number of beacon-image entries, which equals the number of beacon entities
     * created.
     */
    private int createBeacons(RubeScene level) {
        Array<RubeImage> beaconImages = level.getNamed(RubeImage.class, "beacon-image");
        
        int beaconsCount = beaconImages.size;
        
        for (RubeImage imageObject : beaconImages) {
            createBeacon(imageObject);
        }
        
        return beaconsCount;
    }
    
    /**
     * createSprite returns null for a name the atlas lacks, so these three region names must exist
     * in images.atlas.
     */
    private void loadRegions() {
        beaconRedRegion = atlas.createSprite("beacon-red");
        ufo1Region = atlas.createSprite("ufo1");
        ufo2Region = atlas.createSprite("ufo2");
    }
    
    /**
     * Wraps the terrain body in a BodyHolder, a TouchTracker and a terrain Label; no Layout is
     * added, so the terrain gets no sprite here.
     */
    private void createTerrain(RubeScene level) {
        Body terrainBody = level.getNamed(Body.class, "terrain").first();

        Entity entity = engine.createEntity();
        
        BodyHolder bodyHolder = engine.createComponent(BodyHolder.class);
        TouchTracker touchTracker = engine.createComponent(TouchTracker.class);
        
        entity.add(bodyHolder);
        entity.add(touchTracker);
        entity.add(createNameComponent("terrain"));
        
        bodyHolder.body = terrainBody;
        terrainBody.setUserData(entity);
        
        // Category 32 with mask 3, that is bits 1 and 2, so terrain meets the airplane and ufos.
        setCollisionFilter(
            terrainBody,
            (short) 32,
            (short) 3);
        
        engine.addEntity(entity);
    }
    
    /**
     * Creates a ufo entity for one scene image; pathComp is optional, and createUfoChaser passes
     * null and adds a Marker afterwards.
     */
    private Entity createUfo(RubeImage imageObject, Aim pathComp) {
        Entity entity = engine.createEntity();
        
        BodyHolder bodyHolder = engine.createComponent(BodyHolder.class);
        TouchTracker touchTracker = engine.createComponent(TouchTracker.class);
        Label label = engine.createComponent(Label.class);
        Layout layout = engine.createComponent(Layout.class);

        // Category 2 with mask 33, bits 1 and 32: ufos meet the airplane and terrain, but not
        // beacons or each other.
        setCollisionFilter(
            imageObject.body,
            (short) 2,
            (short) 33);

        bodyHolder.body = imageObject.body;
        imageObject.body.setUserData(entity);
        label.text = "ufo";
        
        // Only a base name of exactly ufo1 selects ufo1Region; any other name, e.g. ufo3.png,
        // falls back to ufo2Region.
        Sprite ufoRegion = baseNameOf(imageObject.file).equals("ufo1") ? ufo1Region : ufo2Region;
        
        layout.setup(
            ufoRegion,
            imageObject.body,
            imageObject.flip,
            imageObject.color,
            imageObject.width,
            imageObject.height,
            imageObject.center,
            imageObject.angle * 57.295776f);
        
        entity.add(bodyHolder);
        entity.add(label);
        entity.add(layout);
        entity.add(touchTracker);
        
        if (pathComp != null) {
            entity.add(pathComp);
        }
        
        engine.addEntity(entity);
        return entity;
    }
    
    private void createUfoChaser(RubeScene level) {
        Array<RubeImage> images = level.getNamed(RubeImage.class, "ufo-chaser-image");
        
        // When the lookup gives null, the level gets no chaser.
        if (images == null) {
            return;
        }
        
        // Only the first ufo-chaser-image is used; further chaser images get no entity of their
        // own.
        RubeImage chaserImage = images.first();
        Entity chaser = createUfo(chaserImage, null);
        chaser.add(engine.createComponent(Marker.class));
    }
    
    private void createUfos(RubeScene level) {
        Array<RubeImage> images = level.getNamed(RubeImage.class, "ufo-image");
        
        if (images == null) {
            return;
        }
        
        for (RubeImage imageObject : images) {
            // Each ufo gets an Aim only when its body names a configFile; otherwise
            // createPathComponent returns null and the ufo is created without one.
            Aim pathComp = createPathComponent(level, imageObject.body);
            createUfo(imageObject, pathComp);
        }
        
        // Path bodies are only markers in the level file and are removed from the world
        Array<Body> paths = level.getNamed(Body.class, "path");
        
        if (paths == null) {
            return;
        }
        
        for (Body path : paths) {
            world.destroyBody(path);
        }
    }
    
    /**
     * Fills a pooled Projectile component with parallax factors, vertical offset y, depth and a
     * texture that must already be loaded in the AssetManager.
     */
    private Component createBackgroundLayer(float parallaxX, float parallaxY, float y,
                                            float depth, String image) {
        
        Projectile layer = engine.createComponent(Projectile.class);
        
        layer.parallaxX = parallaxX;
        layer.parallaxY = parallaxY;
        layer.y = y;
        layer.depth = depth;
        layer.texture = assets.get(image);
        
        return layer;
    }
    
    private Aim createPathComponent(RubeScene level, Body body) {
        Aim pathData = engine.createComponent(Aim.class);
        
        String pathFile = (String) level.getCustom(body, "configFile");
        // The time value is unboxed to int straight away, so every ufo body needs an integer time
        // property even when it has no configFile.
        int cooldownTime = (Integer) level.getCustom(body, "time");

        if (pathFile == null) {
            return null;
        }
        
        // The "triggerDist" property is stored as the triggerDistance.
        int elapsed = (Integer) level.getCustom(body, "triggerDist");
        
        // set copies the body's current position, so the Aim keeps the starting point after the
        // body moves.
        pathData.position.set(body.getPosition());
        
        // Path files are looked up under data/cfg/path/, e.g. configFile "zigzag.json" reads
        // data/cfg/path/zigzag.json.
        PathList rawPath = json.fromJson(PathList.class, Gdx
                                  .files.internal("data/cfg/path/" + pathFile));

        pathData.duration = cooldownTime;
        pathData.triggerDistance = elapsed;

        // At most 16 path points are kept
        if (rawPath.points.size > 16) {
            // E.g. a 20-point path keeps its first 16 points; 16 is also the waypoint limit
            // KatarsisGame sets on Tween.
            rawPath.points.truncate(16);
        }
        
        pathData.path.addAll(rawPath.points);
        
        return pathData;
    }
    
    private Component createNameComponent(String name) {
        Label label = engine.createComponent(Label.class);
        label.text = name;
        return label;
    }
    
    /**
     * Splits only on forward slashes and removes every ".png" in the name, e.g.
     * "gfx/beacon-red.png" gives "beacon-red"; other extensions stay.
     */
    private String baseNameOf(String file) {
        String[] tokens = file.split("/");
        String baseName = tokens[tokens.length - 1];
        baseName = baseName.replace(".png", "");
        return baseName;
    }
    
    /**
     * Every fixture of the body gets the same category and mask; an edited Filter takes effect
     * only once it is written back with setFilterData.
     */
    private void setCollisionFilter(Body body, short category, short mask) {
        for (Fixture fix : body.getFixtureList()) {
            Filter filter = fix.getFilterData();
            filter.maskBits = mask;
            filter.categoryBits = category;
            
            fix.setFilterData(filter);
        }
    }
    
    /**
     * Callers pass 1 or 2, the only types that choose an effect before it is positioned and
     * started.
     */
    public void playBeaconPick(float px, float py, int beaconType) {
        Visual visual = engine.createComponent(Visual.class);
        
        if (beaconType == 2) {
            // AssetManager returns its one loaded effect, so picks of the same type share and
            // restart a single ParticleEffect.
            visual.effect = assets.get("data/effects/green-beacon-pick.p");
        } else if (beaconType == 1) {
            visual.effect = assets.get("data/effects/orange-beacon-pick.p");
        }
        
        visual.effect.setPosition(px, py);
        visual.effect.start();
        
        Entity e = engine.createEntity();
        e.add(visual);
        e.add(createNameComponent("beacon-pick"));
        engine.addEntity(e);
    }
    
    /**
     * Adds four bg-layer entities with depth 0 to 3, parallaxX rising from 0.01 to 0.4 as depth
     * grows, and parallaxY 1 for all.
     */
    public void createDesertBackground() {
        Entity e;
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.01f, 1f, 0f, 0f, "data/backgrounds/desert/back.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.17f, 1f, 0f, 1f, "data/backgrounds/desert/hills-far.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.3f, 1f, 0f, 2f, "data/backgrounds/desert/hills-near.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.4f, 1f, 0f, 3f, "data/backgrounds/desert/soil.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
    }
    
    public void playPlaneExplosion(float px, float py) {
        // Message code 202 is dispatched immediately to its registered listeners, before the
        // explosion entity exists.
        MessageManager.getInstance().dispatchMessage(202);
        
        Visual visual = engine.createComponent(Visual.class);
        visual.effect = assets.get("data/effects/exp-plane.p");
        visual.effect.setPosition(px, py);
        visual.effect.start();
        
        Entity e = engine.createEntity();
        e.add(visual);
        e.add(createNameComponent("plane-explosion"));
        engine.addEntity(e);
    }
    
    /**
     * Same four-layer pattern as the desert, except that the hills and trees layers sit at y -1
     * instead of 0.
     */
    public void createLakeBackground() {
        Entity e;
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.01f, 1f, 0f, 0f, "data/backgrounds/lake/back.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.2f, 1f, -1f, 1f, "data/backgrounds/lake/hills.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.3f, 1f, -1f, 2f, "data/backgrounds/lake/trees.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.4f, 1f, 0f, 3f, "data/backgrounds/lake/boat.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
    }
    
    /**
     * The back layer uses 0.015 for parallaxX and mountains-far sits at y -1; parallaxX rises up
     * to 0.5 for the nearest layer.
     */
    public void createMountainsBackground() {
        Entity e;
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.015f, 1f, 0f, 0f, "data/backgrounds/mountains/back.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.2f, 1f, -1f, 1f, "data/backgrounds/mountains/mountains-far.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.4f, 1f, 0f, 2f, "data/backgrounds/mountains/trees.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
        
        e = engine.createEntity();
        e.add(createBackgroundLayer(0.5f, 1f, 0f, 3f, "data/backgrounds/mountains/mountains-near.png"));
        e.add(createNameComponent("bg-layer"));
        engine.addEntity(e);
    }
    
    /**
     * missionName must be a key in missions.json, or missionStats is null. For example, "0" loads
     * "data/cfg/0.json".
     */
    public void loadLevel(String missionName, GameCallbacks callbacks, boolean isGameScreen) {
        String levelFile = "data/cfg/" + missionName + ".json";
        
        LevelStats missionStats = missions.statsByName.get(missionName);
        
        RubeSceneLoader loader = new RubeSceneLoader(world);
        // The loader builds every scene body into the shared world, and the create methods below
        // find their bodies and images in the returned scene by name.
        RubeScene level = loader.loadScene(Gdx.files.internal(levelFile));
        
        // For an unknown mission name the null missionStats throws here, before any entity has
        // been created.
        callbacks.setMissionLength(missionStats.stars);
        
        createAirplane(level);
        createBeacons(level);
        createUfos(level);
        createUfoChaser(level);
        addSprites(level);
        
        // Backgrounds are added only when isGameScreen is true, and a label other than desert,
        // mountains or lake adds none.
        if (isGameScreen) {
            switch (missionStats.label) {
                case "desert":
                    createDesertBackground();
                    break;
                case "mountains":
                    createMountainsBackground();
                    break;
                case "lake":
                    createLakeBackground();
                    break;
            }
        }
        
        // Terrain is created last, after sprites and backgrounds, so its entity is the final one
        // this method adds.
        createTerrain(level);
    }
}
