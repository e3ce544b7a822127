/*
 * Shows a splash sequence while it queues and loads the fonts, atlases, particle effects, textures
 * and sounds the game needs into one AssetManager. Fonts load synchronously in show(); the rest
 * loads a step per frame while the LOADING_LOGO state calls checkAssetsLoaded from render. A
 * LoadScreenState machine then waits on elapsedSeconds, which each timed state's enter resets
 * through startTime, to fade from the logo to the headphones image and finally hand the filled
 * AssetManager to MainMenuScreen. The GLOBAL state checks the back-key flag on every update and
 * exits the app.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.utils.TimeUtils;
import com.games.katarsis.GameConstants;
import com.games.katarsis.SkinFactory;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ai.fsm.DefaultStateMachine;
import com.badlogic.gdx.ai.fsm.StateMachine;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class LoadScreen implements Screen {

	private static final Color clearColor = new Color(1, 1, 1, 1);

	/**
	 * Its global state is updated alongside whichever current state is active.
	 */
	private StateMachine<LoadScreen, LoadScreenState> stateMachine;
	private AssetManager assets;
	private long loadStartTime;

	private Stage stage;
	private Table logoTable;
	private Table headphonesTable;
	private Texture logoTexture;
	private Texture headphonesTexture;

	private Game game;
	/**
	 * Reset on entry to each timed state, so elapsedSeconds counts time within the current state.
	 */
	public long startTime;
	public long elapsedSeconds;
	/**
	 * Set by the key listener and read by handleBackPress on the next update.
	 */
	private boolean backPressed;

	public LoadScreen(Game game) {
		this.game = game;
		Application.ApplicationType currentPlatform = Gdx.app.getType();
		// Only Android and Desktop set uiScale; on any other platform it keeps its previous
		// value. loadFont reads it later, so it must be set here, before show() runs.
		if (currentPlatform.equals(Application.ApplicationType.Android)) GameConstants.uiScale = 1.0f;
		else if (currentPlatform.equals(Application.ApplicationType.Desktop)) GameConstants.uiScale = 1.5f;
		float ppiX = Gdx.graphics.getPpiX();
		float ppiY = Gdx.graphics.getPpiY();
		// Diagonal of ppiX and ppiY; e.g. 160 by 160 gives about 226.
		float ppiDiagonal = (float) Math.sqrt(ppiX * ppiX + ppiY * ppiY);
		// controlSize scales the diagonal by controlSizeFactor while ppiDiagonal takes it unscaled;
		// MainMenuScreen sizes the sound toggle from controlSize / 2.
		GameConstants.controlSize = GameConstants.controlSizeFactor * ppiDiagonal;
		GameConstants.ppiDiagonal = ppiDiagonal;
		// Starts in LOADING_LOGO with GLOBAL as the global state; show() must run before the first
		// update, since the states use assets and the tables created there.
		stateMachine = new DefaultStateMachine<>(this, LoadScreenState.LOADING_LOGO, LoadScreenState.GLOBAL);
	}

	@Override
	public void show() {
		float scaleFactor = Gdx.graphics.getDensity();
		stage = new Stage();
		assets = new AssetManager();
		InternalFileHandleResolver fileResolver = new InternalFileHandleResolver();
		assets.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(fileResolver));
		assets.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(fileResolver));
		// finishLoading blocks until the fonts are ready, so they exist before anything else
		// loads; the FreeType loaders registered just above must be set first or the .ttf names
		// would find no loader.
		loadFonts();
		assets.finishLoading();
		// SkinFactory keeps these paths statically; the atlas is queued under the same path string
		// just below.
		SkinFactory.skinJsonPath = "data/skin/ui-skin.json";
		SkinFactory.skinAtlasPath = "data/skin/ui-skin.atlas";
		assets.load(SkinFactory.skinAtlasPath, TextureAtlas.class);
		// One parameter object serves all four effects, each taking its images from the effects
		// atlas.
		ParticleEffectLoader.ParticleEffectParameter emitterParam = new ParticleEffectLoader.ParticleEffectParameter();
		emitterParam.atlasFile = "data/pack/effects.atlas";
		String trailPath = "data/effects/trail.p";
		assets.load(trailPath, ParticleEffect.class, emitterParam);
		String planeExplodePath = "data/effects/exp-plane.p";
		assets.load(planeExplodePath, ParticleEffect.class, emitterParam);
		String greenBeaconPath = "data/effects/green-beacon-pick.p";
		assets.load(greenBeaconPath, ParticleEffect.class, emitterParam);
		String orangeBeaconPath = "data/effects/orange-beacon-pick.p";
		assets.load(orangeBeaconPath, ParticleEffect.class, emitterParam);
		assets.load("data/pack/images.atlas", TextureAtlas.class);
		assets.load("data/backgrounds/desert/back.png", Texture.class);
		assets.load("data/backgrounds/desert/hills-far.png", Texture.class);
		assets.load("data/backgrounds/desert/hills-near.png", Texture.class);
		assets.load("data/backgrounds/desert/soil.png", Texture.class);
		assets.load("data/backgrounds/lake/back.png", Texture.class);
		assets.load("data/backgrounds/lake/boat.png", Texture.class);
		assets.load("data/backgrounds/lake/hills.png", Texture.class);
		assets.load("data/backgrounds/lake/trees.png", Texture.class);
		assets.load("data/backgrounds/mountains/back.png", Texture.class);
		assets.load("data/backgrounds/mountains/mountains-far.png", Texture.class);
		assets.load("data/backgrounds/mountains/mountains-near.png", Texture.class);
		assets.load("data/backgrounds/mountains/trees.png", Texture.class);
		// The load time logged in checkAssetsLoaded is measured from here; everything above was
		// only queued, since loading happens in the update calls.
		loadStartTime = TimeUtils.millis();
		assets.load("data/audio/effects/explosion1.ogg", Sound.class);
		assets.load("data/audio/effects/explosion2.ogg", Sound.class);
		assets.load("data/audio/effects/explosion3.ogg", Sound.class);
		assets.load("data/audio/effects/green.ogg", Sound.class);
		assets.load("data/audio/effects/orange.ogg", Sound.class);
		assets.load("data/audio/effects/touch.ogg", Sound.class);
		assets.load("data/audio/effects/miss.ogg", Sound.class);
		assets.load("data/audio/effects/slide.ogg", Sound.class);
		assets.load("data/audio/effects/game-over.ogg", Sound.class);
		assets.load("data/audio/effects/level-end.ogg", Sound.class);
		assets.load("data/audio/effects/engine-on.ogg", Sound.class);
		assets.load("data/audio/effects/engine-off.ogg", Sound.class);
		assets.load("data/audio/effects/beep.ogg", Sound.class);
		assets.load("data/audio/effects/engine.ogg", Sound.class);
		assets.load("data/audio/effects/background.ogg", Sound.class);


		// Both splash images use this size, e.g. density 2 gives 400 pixels square.
		float targetImageSize = 200 * scaleFactor;
		logoTexture = new Texture(Gdx.files.internal("data/textures/logo.png"));
		Image logoImage = new Image(new TextureRegionDrawable(new TextureRegion(logoTexture)));
		logoTable = new Table();
		logoTable.setFillParent(true);
		Cell logoCell = logoTable.add(logoImage);
		logoCell.size(targetImageSize);

		// The instant alpha 0 runs first and the 0.4 s fade then starts from it, so the logo fades
		// in rather than popping.
		logoTable.addAction(Actions.alpha(0));
		logoTable.addAction(Actions.alpha(1, 0.4f));

		headphonesTexture = new Texture(Gdx.files.internal("data/textures/headphones.png"));
		Image headphonesImage = new Image(new TextureRegionDrawable(new TextureRegion(headphonesTexture)));
		headphonesTable = new Table();
		headphonesTable.setFillParent(true);
		Cell headphonesCell = headphonesTable.add(headphonesImage);
		headphonesCell.size(targetImageSize);
		headphonesTable.addAction(Actions.alpha(0));

		stage.addActor(logoTable);
		stage.addActor(headphonesTable);

		// Makes the back-key listener the sole input processor; the stage gets no input on this
		// screen.
		registerBackKeyListener();
	}

	// called from state machine
	public void startLogoTimer() {
		startTime = TimeUtils.millis();
	}

	// called from state machine
	public void startTransitionAnimation() {
		// The logo fades out over 0.5 s while the headphones fade in over 1 s; both tables fill
		// the stage, so the images overlap during the cross-fade.
		logoTable.addAction(Actions.alpha(0, 0.5f));
		headphonesTable.addAction(Actions.alpha(1, 1));
		startTime = TimeUtils.millis();
	}

	// called from state machine
	public void startHeadphonesTimer() {
		startTime = TimeUtils.millis();
	}

	@Override
	public void render(float delta) {
		// Refreshed before the state machine runs so this frame's state checks see the current
		// time.
		updateElapsed();
		Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, 1);
		// 16384 is the color buffer bit
		Gdx.gl.glClear(16384);
		stage.act();
		stage.draw();
		// Runs after drawing; a switch to the main menu disposes this screen through hide, so
		// nothing may touch the stage after this call.
		stateMachine.update();
	}

	@Override
	public void resume() {
		Gdx.app.log("LoadScreen", "resume");
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		Gdx.app.log("LoadScreen", "pause");
	}

	/**
	 * Only the stage and the two directly created textures are released; assets stay alive because
	 * goToMainMenu hands them to MainMenuScreen.
	 */
	public void dispose() {
		Gdx.app.log("LoadScreen", "dispose");
		stage.dispose();
		logoTexture.dispose();
		headphonesTexture.dispose();
	}

	@Override
	public void hide() {
		Gdx.app.log("LoadScreen", "hide");
		// Game.setScreen calls hide on the outgoing screen, so leaving for the main menu frees
		// this screen's stage and textures.
		dispose();
	}

	public void updateElapsed() {
		// Integer division truncates to whole seconds: 2999 ms gives 2, so a check of greater than
		// 2 needs at least 3000 ms.
		elapsedSeconds = TimeUtils.timeSinceMillis(startTime) / 1000;
	}

	// called by state machine
	public void checkAssetsLoaded() {
		// Each call loads part of the queue and returns true once every queued asset is loaded;
		// until then the state stays LOADING_LOGO.
		if (assets.update()) {
			Gdx.app.log("LoadScreen", "Loading complete in " + TimeUtils.timeSinceMillis(loadStartTime) + " ms");
			stateMachine.changeState(LoadScreenState.LOGO_DELAY);
		}
	}

	// called by state machine
	public void updateLogoDelay() {
		// The logo stays fully shown for at least 3 whole seconds after loading completes.
		if (elapsedSeconds > 2)
			stateMachine.changeState(LoadScreenState.TRANSITION);
	}

	// called by state machine
	public void updateTransition() {
		// Greater than 1 means at least 2 seconds, after both fades have ended.
		if (elapsedSeconds > 1)
			stateMachine.changeState(LoadScreenState.HEADPHONES);
	}

	// called by state machine
	public void goToMainMenu() {
		// Checked every frame in HEADPHONES; after 3 seconds the loaded AssetManager passes to
		// MainMenuScreen, which disposes it when the app exits from there.
		if (elapsedSeconds > 2)
			game.setScreen(new MainMenuScreen(game, assets));
	}

	// called by state machine
	public void handleBackPress() {
		if (backPressed) {
			exitApp();
		}
	}

	private void exitApp() {
		backPressed = false;
		// Assets are released here because this screen's dispose leaves them alive.
		assets.dispose();
		Gdx.app.log(LoadScreen.class.getSimpleName(), "app exit");
		Gdx.app.exit();
	}

	private void loadFonts() {
		String future32Name = "future32.ttf";
		// Asset names end in .ttf so AssetManager picks the FreetypeFontLoader registered for that
		// suffix; the real file comes from fontFileName, which lets one file load at two sizes
		// under different names.
		loadFont("data/skin/fonts/kenvector-future.ttf", future32Name, 32);
		String ubuntuC32Name = "ubuntuc32.ttf";
		loadFont("data/skin/fonts/ubuntu-c.ttf", ubuntuC32Name, 32);
		String ubuntuC24Name = "ubuntuc24.ttf";
		loadFont("data/skin/fonts/ubuntu-c.ttf", ubuntuC24Name, 24);
	}

	private void loadFont(String filePath, String assetName, int sizeInPixels) {
		FreetypeFontLoader.FreeTypeFontLoaderParameter fontLoaderParam = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		fontLoaderParam.fontFileName = filePath;
		// The pixel size is scaled by the same factor show() calls scaleFactor and by uiScale,
		// then truncated; e.g. 24 at factor 1.5 gives 54 on Desktop and 36 on Android.
		fontLoaderParam.fontParameters.size = (int) (sizeInPixels * Gdx.graphics.getDensity() * GameConstants.uiScale);
		assets.load(assetName, BitmapFont.class, fontLoaderParam);
	}

	private void registerBackKeyListener() {
		InputAdapter listener = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// 4 is the back key
				if (keycode == 4)
					backPressed = true;
				return false;
			}
		};
		Gdx.input.setInputProcessor(listener);
	}

}
