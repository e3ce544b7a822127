/*
 * Builds the main menu each time it is shown: a title, play and help buttons, a sound toggle, a
 * credits panel and a slowly scrolling background scene. The player's saved progress picks a
 * background name that also selects the title and button styles and which background LevelLoader
 * creates. Play and help switch to other screens, hide releases the stage and entity pools, and
 * show rebuilds everything, so the screen can be shown again later. The back key exits the app
 * after disposing the shared AssetManager.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainMenuScreen implements Screen {

	private Skin skin;
	private String backgroundName;

	private Stage stage;
	private PooledEngine backgroundScene;
	private Game game;
	private AssetManager assets;
	private OrthographicCamera camera;

	private Table menuTable;
	private Table aboutTable;
	private boolean backPressed;
	private SoundManager soundManager;

	/**
	 * The sound assets must already be loaded, as SoundManager fetches them here.
	 */
	public MainMenuScreen(Game game, AssetManager assets) {
		this.game = game;
		this.assets = assets;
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
		stage = new Stage();
		skin = SkinFactory.createSkin(assets);
		float scaleFactor = Gdx.graphics.getDensity();
		// Must run before any widget is built, since the labels, buttons and background switch
		// below read backgroundName.
		loadBackgroundName();

		menuTable = new Table();
		menuTable.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Label titleLabel = new Label("airplane 2d", skin, "title-" + backgroundName);
		Cell titleCell = menuTable.add(titleLabel);
		titleCell.row();
		Table menuButtonsTable = new Table();
		TextButton startButton = new TextButton(" play ", skin, backgroundName);
		Cell startCell = menuButtonsTable.add(startButton);
		startCell.fillX();
		startCell.row();
		TextButton helpButton = new TextButton(" help ", skin, backgroundName);
		Cell helpCell = menuButtonsTable.add(helpButton);
		helpCell.fillX();
		helpCell.row();
		menuTable.add(menuButtonsTable);
		helpButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				soundManager.playTouch();
				// Passes this screen to the tutorial; if it is shown again, show rebuilds the
				// stage that hide disposed.
				game.setScreen(new TutorialScreen(game, assets, MainMenuScreen.this));
			}
		});
		startButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				soundManager.playTouch();
				game.setScreen(new LevelSelectionScreen(game, assets));
			}
		});

		Table bottomBox = new Table();
		bottomBox.setFillParent(true);
		bottomBox.top();
		bottomBox.right();
		// The checked state uses the sound-off drawable, so checked means muted.
		Button soundToggleButton = new Button(skin.getDrawable("sound-on"), skin.getDrawable("sound-off"), skin.getDrawable("sound-off"));
		soundToggleButton.addListener(new SoundToggleListener());
		// setChecked fires a change event, not a click, so restoring the saved state here does not
		// call muteSound again.
		boolean initialSoundCheckBoxChecked = !soundManager.isSoundEnabled();
		if (initialSoundCheckBoxChecked)
			soundToggleButton.setChecked(true);
		Cell soundCell = bottomBox.add(soundToggleButton);
		// Half of controlSize, the diagonal-based value set in LoadScreen.
		soundCell.size(GameConstants.controlSize / 2);
		soundCell.pad(5 * scaleFactor);

		aboutTable = new Table();
		aboutTable.setFillParent(true);
		Label line0 = new Label("", skin, "info");
		aboutTable.add(line0).row();
		Label line1 = new Label("MiniJet Airplane 1.0", skin, "info");
		aboutTable.add(line1).row();
		Label line2 = new Label("", skin, "info");
		aboutTable.add(line2).row();
		Label line3 = new Label("Created by", skin);
		aboutTable.add(line3).row();
		Label line4 = new Label("Bluefern Studio", skin, "info");
		aboutTable.add(line4).row();
		Label line5 = new Label("", skin, "info");
		aboutTable.add(line5).row();
		Label line6 = new Label("Contributors", skin);
		aboutTable.add(line6).row();
		Label line7 = new Label("UI Assets by Alex \"Pixelwright\" Morgan", skin, "info");
		aboutTable.add(line7).row();
		aboutTable.setVisible(false);
		// A click anywhere on the credits panel closes it and brings the menu back.
		aboutTable.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				soundManager.playTouch();
				aboutTable.setVisible(false);
				menuTable.setVisible(true);
			}
		});
		Table infoBox = new Table();
		infoBox.setFillParent(true);
		infoBox.bottom();
		infoBox.left();
		Label creditsInfo = new Label(" Credits ", skin, "info");
		infoBox.add(creditsInfo);
		creditsInfo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				soundManager.playTouch();
				// Switches between the menu and the credits panel, so exactly one of them is
				// visible after each click.
				Actor targetTable;
				if (aboutTable.isVisible()) {
					aboutTable.setVisible(false);
					targetTable = menuTable;
				} else {
					menuTable.setVisible(false);
					targetTable = aboutTable;
				}
				targetTable.setVisible(true);
			}
		});
		stage.addActor(aboutTable);
		stage.addActor(infoBox);
		stage.addActor(bottomBox);
		// Added last, so the menu draws above the other tables and is hit first by touches.
		stage.addActor(menuTable);

		registerBackKeyListener();

		camera = new OrthographicCamera();
		// The camera works in world units from GameConstants, separate from the stage's pixel
		// viewport, and starts centered on that viewport.
		camera.viewportHeight = GameConstants.viewportHeight;
		camera.viewportWidth = GameConstants.viewportWidth;
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();

		// Arguments are the initial and maximum pool sizes for entities, then for components.
		backgroundScene = new PooledEngine(4, 4, 4, 4);
		LevelLoader levelLoader = new LevelLoader(null, backgroundScene, assets);
		// A name outside these three cases creates no background, and the scene then draws
		// nothing.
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

		SpriteRenderSystem spriteRenderSystem = new SpriteRenderSystem(camera, (SpriteBatch) stage.getBatch());
		backgroundScene.addSystem(spriteRenderSystem);
		spriteRenderSystem.updateAllScales();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		// 16384 is the color buffer bit
		Gdx.gl.glClear(16384);
		backgroundScene.update(delta);
		stage.act();
		stage.draw();
		// Scrolls the background at 15 world units per second; at 60 frames per second that is
		// 0.25 units a frame.
		camera.position.x = camera.position.x + 15 * delta;
		if (backPressed) {
			exitApplication();
		}
	}

	@Override
	public void hide() {
		Gdx.app.log("MainMenuScreen", "hide");
		// Game.setScreen calls hide when leaving, so every switch to play or help releases the
		// stage here.
		disposeResources();
	}

	public void disposeResources() {
		Gdx.app.log("MainMenuScreen", "dispose");
		stage.dispose();
		backgroundScene.clearPools();
	}

	private void exitApplication() {
		// The assets came from LoadScreen and are released only on exit.
		assets.dispose();
		Gdx.app.log(MainMenuScreen.class.getSimpleName(), "app exit");
		Gdx.app.exit();
		backPressed = false;
	}

	private void loadBackgroundName() {
		PlayerProgress playerProgress = PlayerProgress.load();
		Json jsonReader = new Json();
		StatsStore statsStore = jsonReader.fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
		if (playerProgress.isFinished()) {
			backgroundName = "mountains";
		} else {
			// Levels are keyed by their number as a string, e.g. level 3 looks up "3"; the label
			// found there names the background.
			LevelStats levelStats = statsStore.statsByName.get(playerProgress.level + "");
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
		// The stage goes first so widgets get touches; key events it leaves unhandled, such as the
		// back key, fall through to the listener.
		InputMultiplexer multiplexer = new InputMultiplexer(stage, listener);
		Gdx.input.setInputProcessor(multiplexer);
	}

	public class SoundToggleListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Button's own listener, added in its constructor, flips the checked state before this
			// one runs, so isChecked already shows the new state.
			Button checkBox = (Button) event.getListenerActor();
			if (checkBox.isChecked())
				soundManager.muteSound();
			else
				soundManager.unmuteSound();
		}
	}
}
