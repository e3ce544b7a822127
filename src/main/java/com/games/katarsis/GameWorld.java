package com.games.katarsis;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectSet;
import com.games.katarsis.collision.BodyRemover;
import com.games.katarsis.collision.CollisionListener;
import com.games.katarsis.collision.GameCallbacks;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Label;
import com.games.katarsis.component.Tile;
import com.games.katarsis.system.BeaconSystem;
import com.games.katarsis.system.BeaconSystem2;
import com.games.katarsis.system.CameraFollowSystem;
import com.games.katarsis.system.EffectExpirySystem;
import com.games.katarsis.system.FireEffectSystem;
import com.games.katarsis.system.FlightModelSystem;
import com.games.katarsis.system.PhysicsStepSystem;
import com.games.katarsis.system.PhysicsStepSystem2;
import com.games.katarsis.system.PlaneCollisionSystem;
import com.games.katarsis.system.PlaneSoundSystem;
import com.games.katarsis.system.PlayerInputSystem;
import com.games.katarsis.system.RegionApplySystem;
import com.games.katarsis.system.SmokeTrailSystem;
import com.games.katarsis.system.SpriteRenderSystem;
import com.games.katarsis.system.SpriteRenderSystem2;
import com.games.katarsis.system.TrailSystem;
import com.games.katarsis.system.UfoCullSystem;

import java.util.Iterator;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ai.msg.MessageDispatcher;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.assets.AssetManager;

/**
 * Holds the physics world, the entity engine and all game systems needed to
 * play a given level.
 *
 */
public class GameWorld {

	/**
	 * Points straight down along y.
	 */
	private static final Vector2 GRAVITY = new Vector2(0, -9.8f);	
	
	/** Name of the level to load. */
	private String levelName;
	private AssetManager assets;
	private GameCallbacks control;
	/** Box2D physics world. */
	private World physicsWorld;
	/** Camera of the view. */
	private OrthographicCamera camera;
	/** Spritebatch for drawing to viewport. */
	private SpriteBatch spriteBatch;
	/** Entity engine that holds and runs the systems. */
	private PooledEngine engine;
	/** Updated every frame and cleared when orphans are removed. */
	private TweenManager tweenManager;
	/** Level loading facility. */
	private LevelLoader levelLoader;
	/** Names of layers whose entities are kept when orphans are removed. */
	private ObjectSet<String> layers;
			
	/**
	 * Create the world and update various required systems to run.
	 */
	public GameWorld(GameCallbacks control, AssetManager assets, String levelName) {
		this.assets = assets;
		this.levelName = levelName;
		this.control = control;
		// In Box2D the second argument lets resting bodies sleep.
		physicsWorld = new World(GRAVITY, true);
		camera = new OrthographicCamera();
		camera.viewportHeight = GameConstants.viewportHeight;
		camera.viewportWidth = GameConstants.viewportWidth;
		// The centre uses half of the viewport width for x and half of its height for y, the same way
		// removeOrphans recentres the camera.
		camera.position.set(GameConstants.viewportWidth / 2, GameConstants.viewportHeight / 2, 0);
		camera.update();
		spriteBatch = new SpriteBatch();
		// create engine unit for level
		engine = new PooledEngine(
			GameConstants.entityPoolInitialSize, GameConstants.entityPoolMaxSize,
			GameConstants.componentPoolInitialSize, GameConstants.componentPoolMaxSize
		);
		// BodyRemover is attached to the BodyHolder family and holds the physics world.
		engine.addEntityListener(Family.all(BodyHolder.class).get(), new BodyRemover(physicsWorld));
		tweenManager = new TweenManager();
		layers = new ObjectSet<String>(16);
		// Only this layer is listed, so removeOrphans keeps only entities named "bg-layer".
		layers.add("bg-layer");
	}

	/**
	 * Called only from start, after levelLoader exists. PlaneCollisionSystem and BeaconSystem2
	 * take it and would get null before that.
	 */
	private void addSystems() {
		engine.addSystem(new SpriteRenderSystem(camera, spriteBatch));
		engine.addSystem(new SpriteRenderSystem2(camera, spriteBatch));
		engine.addSystem(new EffectExpirySystem(camera, spriteBatch, control));
		engine.addSystem(new PhysicsStepSystem(physicsWorld, camera));
		engine.addSystem(new PhysicsStepSystem2(physicsWorld));
		engine.addSystem(new FireEffectSystem(camera));
		engine.addSystem(new PlayerInputSystem());
		engine.addSystem(new SmokeTrailSystem(camera, spriteBatch, tweenManager, levelName));
		engine.addSystem(new FlightModelSystem());
		engine.addSystem(new PlaneCollisionSystem(levelLoader));
		engine.addSystem(new BeaconSystem2(control, levelLoader));
		engine.addSystem(new RegionApplySystem());
		engine.addSystem(new TrailSystem(tweenManager));	
		engine.addSystem(new ChaseSystem());
		engine.addSystem(new CameraFollowSystem(control, 1.0f));
		engine.addSystem(new BeaconSystem(control, tweenManager));
		engine.addSystem(new UfoCullSystem(camera));
		engine.addSystem(new PlaneSoundSystem(assets));

		physicsWorld.setContactListener(new CollisionListener());
		// This is a toggle, not a setter. It runs once, from start.
		engine.getSystem(PlayerInputSystem.class).togglePhysics();
	}

	/**
	 * Perform initial setup of the systems inside the engine.
	 */
	private void configureSystems() {
		// Called after every loadLevel, from start and removeOrphans, so systems pick up the newly
		// loaded entities.
		engine.getSystem(SmokeTrailSystem.class).restart();
		engine.getSystem(BeaconSystem.class).initFamily();
		engine.getSystem(SpriteRenderSystem.class).updateAllScales();
		engine.getSystem(PlayerInputSystem.class).bindComponents();
		engine.getSystem(CameraFollowSystem.class).findPlane();
		engine.getSystem(TrailSystem.class).loadTrailEntity();
		engine.getSystem(ChaseSystem.class).selectTarget();
	}

	/**
	 * Clears the registry and registers the {@link PlaneSoundSystem} for the ids 200 to 206.
	 */
	private void registerIds() {
		PlaneSoundSystem soundSystem = engine.getSystem(PlaneSoundSystem.class);
		MessageDispatcher registry = MessageManager.getInstance();
		// Cleared first so that repeated calls do not register the sound system twice.
		registry.clear();
		registry.addListener(soundSystem, 202);
		registry.addListener(soundSystem, 203);
		registry.addListener(soundSystem, 204);
		registry.addListener(soundSystem, 205);
		registry.addListener(soundSystem, 206);
		registry.addListener(soundSystem, 200);
		registry.addListener(soundSystem, 201);
	}

	/**
	 * Turns the sound of the game world off.
	 */
	public void pause() {
		engine.getSystem(PlaneSoundSystem.class).refreshSoundOff();
	}

	/**
	 * Finalize the game world.
	 */
	public void stop() {
		// Sounds are stopped first, while the sound system is still reachable through the engine.
		engine.getSystem(PlaneSoundSystem.class).stopSounds();
		spriteBatch.dispose();
		engine.clearPools();
		engine.removeAllEntities();
		physicsWorld.dispose();
	}

	/**
	 * Turns the sound of the game world back on.
	 */
	public void resume() {
		engine.getSystem(PlaneSoundSystem.class).refreshSoundOn();
	}

	/**
	 * Get a list of the layers in the level.
	 */
	public Array<String> getLayerNames() {
		// Gives one name per Tile entity, so duplicates are kept. Each Tile entity is expected to
		// have a regionRefs component.
		ImmutableArray<Entity> entities = engine.getEntitiesFor(Family.all(Tile.class).get());
		Array<String> layerNames = new Array<String>(entities.size());
		for(Entity e: entities) {
			layerNames.add(Components.regionRefs.get(e).name);
		}
		return layerNames;
	}

	/**
	 * Get the player input system.
	 */
	public InputProcessor getPlayer() {
		return engine.getSystem(PlayerInputSystem.class);
	}

	/**
	 * Perform initial level loading.
	 */
	public void start() {
		// load level entities
		levelLoader = new LevelLoader(physicsWorld, engine, assets);
		// The first load passes true. The reload in removeOrphans passes false.
		levelLoader.loadLevel(levelName, control, true);
		// add game systems to the engine
		addSystems();
		// update internal variables of systems
		configureSystems();
		// add listeners
		registerIds();
	}

	/**
	 * Stops processing of the game logic systems; the render systems keep running.
	 */
	public void disableSystems() {			
		// Must list the same systems as enableSystems. The sprite, effect expiry, physics step,
		// fire smoke and chase systems stay running.
		engine.getSystem(PhysicsStepSystem2.class).setProcessing(false);
		engine.getSystem(FireEffectSystem.class).setProcessing(false);
		engine.getSystem(PlayerInputSystem.class).setProcessing(false);		
		engine.getSystem(FlightModelSystem.class).setProcessing(false);
		engine.getSystem(PlaneCollisionSystem.class).setProcessing(false);
		engine.getSystem(BeaconSystem2.class).setProcessing(false);
		engine.getSystem(RegionApplySystem.class).setProcessing(false);
		engine.getSystem(TrailSystem.class).setProcessing(false);				
		engine.getSystem(CameraFollowSystem.class).setProcessing(false);	
		engine.getSystem(BeaconSystem.class).setProcessing(false);
		engine.getSystem(UfoCullSystem.class).setProcessing(false);
		engine.getSystem(PlaneSoundSystem.class).setProcessing(false);
	}
	
	/**
	 * Removes the entities named "beacon" from the engine.
	 */
	public void removeBeacons() {		
		// Matches are collected first and removed afterwards, so the indexed list is not changed
		// during the loop.
		ImmutableArray<Entity> entities = engine.getEntities();
		int numEntities = entities.size();
		Array<Entity> rmvList = new Array<Entity>(64);
		for(int i = 0; i < numEntities; ++i) {
			Entity entity = entities.get(i);
			Label name = Components.names.get(entity);			
			if(name != null && "beacon".equals(name.text))
				rmvList.add(entity);
		}
		Iterator<Entity> it = rmvList.iterator();
		while(it.hasNext()) {
			Entity entity = it.next();
			engine.removeEntity(entity);					
		}
	}
	
	/**
	 * Removes every entity that has no name or is not on a kept layer, then
	 * reloads the level and restarts the systems.
	 */
	public void removeOrphans() {
		// Clears the tweenManager and recentres the camera before the level is reloaded.
		tweenManager.killAll();
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();
		// can't use entity iterator while removing entities
		ImmutableArray<Entity> entities = engine.getEntities();
		Array<Entity> removeList = new Array<Entity>(64);
		int numEntities = entities.size();
		for(int i = 0; i < numEntities; ++i) {
			Entity entity = entities.get(i);
			Label name = Components.names.get(entity);
			// Entities without a Label are always removed.
			if(name == null) {
				removeList.add(entity);
				continue;
			}
			String layerName = name.text;
			// Removes every name that is not in layers.
			if(!layers.contains(layerName)) {
				removeList.add(entity);
			}
		}
		Iterator<Entity> it = removeList.iterator();
		while(it.hasNext()) {
			Entity entity = it.next();
			engine.removeEntity(entity);
		}
		// reload the level
		levelLoader.loadLevel(levelName, control, false);	
		// Re-enables the systems that disableSystems turned off before configureSystems reconnects
		// them.
		enableSystems();
		// reconnect systems to new entities
		configureSystems();
	}
	
	/**
	 * Reverse the action of disableSystems.
	 */
	public void enableSystems() {		
		engine.getSystem(PhysicsStepSystem2.class).setProcessing(true);
		engine.getSystem(FireEffectSystem.class).setProcessing(true);
		engine.getSystem(PlayerInputSystem.class).setProcessing(true);		
		engine.getSystem(FlightModelSystem.class).setProcessing(true);
		engine.getSystem(PlaneCollisionSystem.class).setProcessing(true);
		engine.getSystem(BeaconSystem2.class).setProcessing(true);
		engine.getSystem(RegionApplySystem.class).setProcessing(true);
		engine.getSystem(TrailSystem.class).setProcessing(true);				
		engine.getSystem(CameraFollowSystem.class).setProcessing(true);	
		engine.getSystem(BeaconSystem.class).setProcessing(true);
		engine.getSystem(UfoCullSystem.class).setProcessing(true);
		engine.getSystem(PlaneSoundSystem.class).setProcessing(true);
	}
	
	/**
	 * Called to "tick" the engine on game tick.
	 * 
	 * @param deltaTime Time since last update
	 */
	public void update(float deltaTime) {
		engine.update(deltaTime);
		// Runs after the engine, so systems see tweenManager as it was before this frame's call.
		tweenManager.update(deltaTime);
	}
}
