package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import b.b.b.z.a.k.m;
import b.b.b.z.a.k.p;
import b.b.b.z.a.k.q;

import com.badlogic.gdx.utils.Json;
import com.games.katarsis.GameConstants;
import com.games.katarsis.LevelLoader;
import com.games.katarsis.SkinFactory;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.PlayerProgress;
import com.games.katarsis.progress.StatsStore;
import com.games.katarsis.system.SpriteRenderSystem;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Main menu over a scrolling themed background, with play, help, a sound toggle and a credits
 * panel.
 */
public class MainMenuScreen implements Screen {

	private m skin;
	private String backgroundName;

	private b.b.b.z.a.h stage;
	private PooledEngine backgroundScene;
	private Game game;
	private AssetManager assets;
	private OrthographicCamera camera;

	private p menuTable;
	private p aboutTable;
	private boolean backPressed;
	private SoundManager soundManager;

	public MainMenuScreen(Game game, AssetManager assets) {
		this.game = game;
		this.assets = assets;
		// SoundManager takes its sounds from assets by the paths LoadScreen queued, so assets must
		// be fully loaded before this screen is constructed.
		this.soundManager = new SoundManager(assets);
	}

	@Override
	public void resume() {
		Gdx.app.log("MainMenuScreen", "resume");
	}

	@Override
	public void pause() {
		Gdx.app.log("MainMenuScreen", "pause");
	}

	@Override
	public void resize(int width, int height) {
		Gdx.app.log("MainMenuScreen", "resize");
	}

	@Override
	public void show() {
		stage = new b.b.b.z.a.h();
		skin = SkinFactory.createSkin(assets);
		float scaleFactor = Gdx.graphics.getDensity();
		// Must run before the widgets below, whose style names are built from backgroundName, e.g.
		// "title-lake" and "lake"; the skin needs both styles for each theme.
		loadBackgroundName();

		menuTable = new p();
		menuTable.V(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		b.b.b.z.a.k.h titleLabel = new b.b.b.z.a.k.h("airplane 2d", skin, "title-" + backgroundName);
		b.b.b.z.a.k.c titleCell = menuTable.E0(titleLabel);
		titleCell.o();
		p menuButtonsTable = new p();
		q startButton = new q(" play ", skin, backgroundName);
		b.b.b.z.a.k.c startCell = menuButtonsTable.E0(startButton);
		startCell.h();
		startCell.o();
		q helpButton = new q(" help ", skin, backgroundName);
		b.b.b.z.a.k.c helpCell = menuButtonsTable.E0(helpButton);
		helpCell.h();
		helpCell.o();
		menuTable.E0(menuButtonsTable);
		helpButton.k(new b.b.b.z.a.l.c() {
			@Override
			public void l(b.b.b.z.a.f event, float x, float y) {
				soundManager.playTouch();
				game.setScreen(new TutorialScreen(game, assets, MainMenuScreen.this));
			}
		});
		startButton.k(new b.b.b.z.a.l.c() {
			@Override
			public void l(b.b.b.z.a.f event, float x, float y) {
				soundManager.playTouch();
				game.setScreen(new LevelSelectionScreen(game, assets));
			}
		});

		p bottomBox = new p();
		bottomBox.D0(true);
		bottomBox.f1();
		bottomBox.b1();
		b.b.b.z.a.k.a_2 soundToggleButton = new b.b.b.z.a.k.a_2(skin.M("sound-on"), skin.M("sound-off"), skin.M("sound-off"));
		soundToggleButton.k(new SoundToggleListener());
		// The toggle starts checked when sound is off, matching SoundToggleListener, where checked
		// means muted.
		boolean initialSoundCheckBoxChecked = !soundManager.isSoundEnabled();
		if (initialSoundCheckBoxChecked)
			soundToggleButton.m1(true);
		b.b.b.z.a.k.c soundCell = bottomBox.E0(soundToggleButton);
		// Half of scrollX, the diagonal-based value set in LoadScreen.
		soundCell.r(GameConstants.scrollX / 2);
		soundCell.l(5 * scaleFactor);

		aboutTable = new p();
		aboutTable.D0(true);
		b.b.b.z.a.k.h line0 = new b.b.b.z.a.k.h("", skin, "info");
		aboutTable.E0(line0).o();
		b.b.b.z.a.k.h line1 = new b.b.b.z.a.k.h("MiniJet Airplane 1.0", skin, "info");
		aboutTable.E0(line1).o();
		b.b.b.z.a.k.h line2 = new b.b.b.z.a.k.h("", skin, "info");
		aboutTable.E0(line2).o();
		b.b.b.z.a.k.h line3 = new b.b.b.z.a.k.h("Created by", skin);
		aboutTable.E0(line3).o();
		b.b.b.z.a.k.h line4 = new b.b.b.z.a.k.h("Bluefern Studio", skin, "info");
		aboutTable.E0(line4).o();
		b.b.b.z.a.k.h line5 = new b.b.b.z.a.k.h("", skin, "info");
		aboutTable.E0(line5).o();
		b.b.b.z.a.k.h line6 = new b.b.b.z.a.k.h("Contributors", skin);
		aboutTable.E0(line6).o();
		b.b.b.z.a.k.h line7 = new b.b.b.z.a.k.h("UI Assets by Alex \"Pixelwright\" Morgan", skin, "info");
		aboutTable.E0(line7).o();
		// The credits label and a tap on aboutTable switch between it and menuTable, so only one
		// of the two is shown at a time.
		aboutTable.e0(false);
		aboutTable.k(new b.b.b.z.a.l.c() {
			@Override
			public void l(b.b.b.z.a.f event, float x, float y) {
				soundManager.playTouch();
				aboutTable.e0(false);
				menuTable.e0(true);
			}
		});
		p infoBox = new p();
		infoBox.D0(true);
		infoBox.H0();
		infoBox.X0();
		b.b.b.z.a.k.h creditsInfo = new b.b.b.z.a.k.h(" Credits ", skin, "info");
		infoBox.E0(creditsInfo);
		creditsInfo.k(new b.b.b.z.a.l.c() {
			@Override
			public void l(b.b.b.z.a.f event, float x, float y) {
				soundManager.playTouch();
				b.b.b.z.a.b_2 targetTable;
				if (aboutTable.O()) {
					aboutTable.e0(false);
					targetTable = menuTable;
				} else {
					menuTable.e0(false);
					targetTable = aboutTable;
				}
				targetTable.e0(true);
			}
		});
		stage.U(aboutTable);
		stage.U(infoBox);
		stage.U(bottomBox);
		stage.U(menuTable);

		registerBackKeyListener();

		camera = new OrthographicCamera();
		camera.viewportHeight = GameConstants.spawnMargin;
		camera.viewportWidth = GameConstants.trailDuration;
		camera.position.m(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();

		backgroundScene = new PooledEngine(4, 4, 4, 4);
		LevelLoader levelLoader = new LevelLoader(null, backgroundScene, assets);
		// There is no default case, so a theme other than these three leaves the background empty.
		switch (backgroundName) {
			case "desert":
				levelLoader.createDesertBackground();
				break;
			case "lake":
				levelLoader.createLakeBackground();
				break;
			case "mountains":
				levelLoader.createMountainsBackground();
				break;
		}

		SpriteRenderSystem spriteRenderSystem = new SpriteRenderSystem(camera, (SpriteBatch) stage.g0());
		backgroundScene.addSystem(spriteRenderSystem);
		spriteRenderSystem.updateAllScales();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		// 16384 is the color buffer bit
		Gdx.gl.glClear(16384);
		backgroundScene.update(delta);
		stage.S();
		stage.c0();
		// Moves 15 units per second of frame time; at 60 frames per second that is 0.25 per frame.
		camera.position.a = camera.position.a + 15 * delta;
		// Checked after drawing, so the frame in which back was pressed is still rendered.
		if (backPressed) {
			exitApplication();
		}
	}

	@Override
	public void hide() {
		Gdx.app.log("MainMenuScreen", "hide");
		disposeResources();
	}

	/**
	 * assets are not released here, since TutorialScreen and LevelSelectionScreen receive the same
	 * instance.
	 */
	public void disposeResources() {
		Gdx.app.log("MainMenuScreen", "dispose");
		stage.a();
		backgroundScene.clearPools();
	}

	private void exitApplication() {
		assets.dispose();
		Gdx.app.log(MainMenuScreen.class.getSimpleName(), "app exit");
		Gdx.app.exit();
		backPressed = false;
	}

	private void loadBackgroundName() {
		PlayerProgress playerProgress = PlayerProgress.load();
		Json jsonReader = new Json();
		// Parsed from disk on every call.
		StatsStore statsStore = jsonReader.fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
		// A finished game always shows mountains. Otherwise the screen uses the current level's
		// theme, looked up by the level number as a string key, e.g. level 3 looks up "3".
		if (playerProgress.isFinished()) {
			backgroundName = "mountains";
		} else {
			LevelStats levelStats = statsStore.statsByName.e(playerProgress.level + "");
			backgroundName = levelStats.label;
		}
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
		InputMultiplexer multiplexer = new InputMultiplexer(stage, listener);
		Gdx.input.setInputProcessor(multiplexer);
	}

	public class SoundToggleListener extends b.b.b.z.a.l.c {
		@Override
		public void l(b.b.b.z.a.f event, float x, float y) {
			b.b.b.z.a.k.a_2 checkBox = (b.b.b.z.a.k.a_2) event.c();
			// Checked means muted; muteSound and unmuteSound also persist the choice.
			if (checkBox.i1())
				soundManager.muteSound();
			else
				soundManager.unmuteSound();
		}
	}
}
