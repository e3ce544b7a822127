/*
 * Builds a mission-selection screen from saved player progress and a mission stats file: a row of
 * level buttons, previous/next arrows, a details panel, and back and play buttons. show() loads
 * both data sources, builds every actor and wires the listeners. From then on the level buttons
 * and arrows keep levelIndex and selectedLevel on the same level, and each change calls
 * updateLevelInfo() to refill the panel from the record and stats stored under that index as a
 * string key. Back and play replace the screen, while the Android back key only sets
 * exitRequested, which render() acts on after drawing.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.games.katarsis.GameConstants;
import com.games.katarsis.SkinFactory;
import com.games.katarsis.progress.PlayerProgress;
import com.games.katarsis.progress.LevelRecord;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class LevelSelectionScreen implements Screen {

    private Stage stage;
    private Skin skin;
    private TextButton backButton;
    private TextButton playButton;
    private Button prevButton;
    private Button nextButton;
    /**
     * The checked level button; play reads its user object as the level key, and only current and
     * finished buttons carry one.
     */
    private Button selectedLevel;
    
    private Label distanceLabel;
    private Label beaconsLabel;
    private Label attemptsLabel;
    private Label missionLabel;
    private Label scoreLabel;
    private Image airplaneImage;
            
    private PlayerProgress progress;
    private StatsStore missions;
    private Table levelTable;
    
    /**
     * Zero-based level shown in the panel, used both as the cell index in levelTable and, as a
     * decimal string, as the key into progress.records and missions.statsByName.
     */
    private int levelIndex;
    /**
     * Set from the key listener and read at the end of render(), so the screen change happens
     * after the frame is drawn rather than inside event handling.
     */
    private boolean exitRequested;
    
    /**
     * Airplane tints indexed by the mission's stats.attempts value in updateLevelInfo(); only
     * values 0 to 2 fit this array.
     */
    private final Color[] levelColors = { Color.WHITE, 
            new Color(0.66f, 1f, 1f, 1f),
            new Color(1f, 0.97f, 0.60f, 1f)
    };
    
    /**
     * This is the number of level buttons built in show(). Each cell position in levelTable equals
     * the level index.
     */
    private final float levelCount = GameConstants.levelCount;
    
	private Game game;
	private AssetManager assets;
	private SoundManager soundManager;

	public LevelSelectionScreen(Game game, AssetManager assets) {
		this.game = game;
		this.assets = assets;
    	soundManager = new SoundManager(assets);
	}
	
	/**
	 * True when the shown level is the player's current unlocked level; the next arrow is hidden
	 * there.
	 */
	private boolean isAtMaxLevel() {
	    return levelIndex == progress.level;
	}
	
    private boolean isLastLevel() {
        return levelIndex == GameConstants.levelCount-1;
    }
    
    private void addBackKeyListener() {
        InputAdapter listener = new InputAdapter() {
            
            @Override
            public boolean keyDown(int keyCode) {
                // 4 is the Android back key
                if (keyCode == 4) {
                    exitRequested = true;
                }
                return false;
            }
        };
        // The stage comes first so UI actors see each event before the key adapter, and the
        // adapter returns false so it never marks the key as handled.
        InputMultiplexer processor = new InputMultiplexer(stage, listener);
        Gdx.input.setInputProcessor(processor);
    }
	
    private void updateLevelInfo() {
        // Level index 2 reads key "2" in both maps; the stats entry is used without a null check,
        // so missions.json is expected to hold an entry for every level index shown.
        LevelRecord rec = progress.records.get(""+levelIndex);
        LevelStats stats = missions.statsByName.get(""+levelIndex);
        
        int distance = 0;
        int beacons = 0;
        int attempts = 0;
        int score = 0;
        
        // A level with no record yet, such as one never played, keeps all four counters at 0.
        if(rec != null) {
            distance = rec.distance;
            beacons = rec.beacons;
            attempts = rec.attempts;
            score = rec.score;
        }
        
        // Each line pairs the player's value with a mission stats value, e.g. distance 750 and
        // stats.stars 1000 print "750 / 1000".
        distanceLabel.setText(String.format("%d / %d", distance, stats.stars));
        beaconsLabel.setText(String.format("%d / %d", beacons, stats.bestTime));
        attemptsLabel.setText(""+attempts);
        // The title is one-based: levelIndex 0 shows "mission 1".
        missionLabel.setText("mission "+(levelIndex +1));
        airplaneImage.setColor(levelColors[stats.attempts]);
        updateScore(score);
    }
    
    private void updateScore(int score) {
        // A fresh style object is built on each call, so recoloring this label leaves the skin's
        // shared label style and every other label using it untouched.
        Label.LabelStyle style = new Label.LabelStyle();
        scoreLabel.setText("Score "+score+" %");
        // The current unlocked level is always white; otherwise a score of exactly 100 is green
        // and anything lower, e.g. 80, is orange.
        String colorStyle = isAtMaxLevel() ? "white" : score == 100 ? "green" : "orange";
        style.fontColor = skin.getColor(colorStyle);
        style.font = skin.getFont("label-font");
        scoreLabel.setStyle(style);
    }
    
    /**
     * Only ever hides arrows, so a caller that moves to a new level must make both visible first,
     * as LevelClickListener does.
     */
    private void updateNavArrows() {
        if(levelIndex == 0) {
            prevButton.setVisible(false);
        }
        if(isAtMaxLevel()) {
            nextButton.setVisible(false);
        }
        if(isLastLevel()) {
            nextButton.setVisible(false);
        }    
    }
	
    private void openMainMenu() {
        Game game = LevelSelectionScreen.this.game;
        game.setScreen(new MainMenuScreen(game, assets));    
    }
    
	@Override
	public void resume() {
		Gdx.app.log("LevelSelectionScreen", "resume");
	}
	
	@Override
	public void pause() {
		Gdx.app.log("LevelSelectionScreen", "pause");
	}
	
    /**
     * Left empty: the layout is computed once from the screen size in show() and is not
     * recalculated on a size change.
     */
    @Override
    public void resize(int width, int height) {
    
    }

	@Override
	public void show() {
	    Table rootPane, windowPane, leftBar, rightBar, buttonPane;
	    Label label1, label2, label3;
	    
		Json json = new Json();
        progress = PlayerProgress.load();
        missions = json.fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
        
        // When progress reports every level finished, the panel opens on progress.level - 1, e.g.
        // level 10 shows index 9; otherwise it opens on progress.level itself.
        levelIndex = progress.isFinished() ? progress.level-1 : progress.level;
		
		// Create layers to contain the visual components
		stage = new Stage();
		skin = SkinFactory.createSkin(assets);
        
    	float width = Gdx.graphics.getWidth();
    	float height = Gdx.graphics.getHeight();
        // The screen is split on a 16 by 9 grid: side bars one column wide, level and button rows
        // one row high, the window filling the rest; e.g. 1600 x 900 gives 100-pixel cells and a
        // 1400 x 700 window at (100, 100).
        float dx = width/16;
        float dy = height/9;
        float scale = Gdx.graphics.getDensity();
        
        rootPane = new Table();
        windowPane = new Table();
        leftBar = new Table();
        rightBar = new Table();
        levelTable = new Table();
        buttonPane = new Table();
        
        leftBar.setBounds(0, 0, dx, height);
        rightBar.setBounds(width-dx, 0, dx, height);
        rootPane.setBounds(0, 0, width, height);
        levelTable.setBounds(dx, height-dy, width-dx*2, dy);
        buttonPane.setBounds(dx, 0, width-dx*2, dy);
        windowPane.setBounds(dx, dy, width-dx*2, height-dy*2);
        
        // create and initialize the navigation button (bottom row)
        backButton = new TextButton("back", skin);
        playButton = new TextButton("play", skin);
        
        prevButton = new Button(skin.getDrawable("prev-arrow-dark"));
        nextButton = new Button(skin.getDrawable("next-arrow-dark"));
        
        // Runs right after the arrows are created, while both are still at their default visible
        // state, so any arrow that does not apply to the opening level starts hidden.
        updateNavArrows();
        
        airplaneImage = new Image(skin.getDrawable("airplane"));
        distanceLabel = new Label("1000 / 1000", skin);
        beaconsLabel = new Label("0 / 10", skin);
        attemptsLabel = new Label("0", skin);
        missionLabel = new Label("Mission 0", skin, "title");
        scoreLabel = new Label("Score 0%", skin);

        // arrows on the side bars
        float arrowSize = 50*scale*GameConstants.uiScale;
        Cell arrowCell = leftBar.add(prevButton);
        arrowCell.size(arrowSize);
        arrowCell.center();
        arrowCell = rightBar.add(nextButton);
        arrowCell.size(arrowSize);
        arrowCell.center();

        // Two-thirds of a grid column, e.g. about 66.7 on a 1600-wide screen.
        float buttonSize = dx/1.5f;
        
        for(int i=0; i<levelCount; i++) {
            Button btn;
            
            // Pending levels are disabled and get no level key, unlike current and finished ones.
            // The click listeners read that key back with getUserObject().
            if(i > progress.level) { // pending
                btn = new Button(skin, "level-pending");
                levelTable.add(btn).size(buttonSize);
                btn.setTouchable(Touchable.disabled);
            } else if(i==progress.level) { // current
                btn = new Button(skin, "level-pending");
                selectedLevel = btn;
                levelTable.add(btn).size(buttonSize);
                selectedLevel.setChecked(true);
                btn.setUserObject(""+i);
            } else { // finished
                String key = ""+i;
                LevelRecord rec = progress.records.get(key);
                // Every index below progress.level is dereferenced directly, so the progress data
                // must hold a record for each finished level; a score of 100 picks one style,
                // anything lower the other.
                String style = rec.score == 100 ? "level-finished" : "level-advanced";
                btn = new Button(skin, style);
                levelTable.add(btn).size(buttonSize);
                btn.setUserObject(""+i);
            }
            
            // Only disabled pending buttons skip the listener, so a click can only select a button
            // that carries a level key.
            if(btn.isTouchable())
                btn.addListener(new LevelClickListener());
        }
        
        // With all levels finished, the last level button becomes selectedLevel and is checked, so
        // play and the arrows start from it.
        if(progress.isFinished()) {
            Cell cell = levelTable.getCells().get(GameConstants.levelCount-1);
            selectedLevel = (Button)cell.getActor();
            selectedLevel.setChecked(true);
        }
        
        buttonPane.add(backButton);
        buttonPane.add(playButton);
        buttonPane.right();
        
        // panel components (top to bottom):
        // Title based on level
        // Score based on max achieved
        // Airplane sprite colored
        // Distance achieved
        // Beacons achieved
        // Attempts tried
        
        windowPane.setBackground(skin.getDrawable("window-c"));
        
        // the title rows span both columns
        Cell cell;
        cell = windowPane.add(missionLabel);
        cell.colspan(2);
        cell.row();
        
        cell = windowPane.add(scoreLabel);
        cell.colspan(2);
        cell.center();
        cell.row();
        
        cell = windowPane.add(airplaneImage);
        cell.colspan(2);
        cell.spaceBottom(10*scale);
        cell.row();
        
        label1 = new Label("Distance ", skin);
        cell = windowPane.add(label1).left();
        cell = windowPane.add(distanceLabel);
        cell.right();
        cell.row();
        
        label2 = new Label("Beacons ", skin);
        cell = windowPane.add(label2).left();
        cell = windowPane.add(beaconsLabel);
        cell.right();
        cell.row();
        
        label3 = new Label("Attempts ", skin);
        cell = windowPane.add(label3).left();
        cell = windowPane.add(attemptsLabel);
        cell.right();
        cell.row();        
        
        // compose the stage
        rootPane.setBackground(skin.getDrawable("background"));
        // Actors are added back to front: the full-screen background first so it draws beneath the
        // rest, and the side bars last so their arrows draw on top.
        stage.addActor(rootPane);
        stage.addActor(windowPane);
        stage.addActor(levelTable);
        stage.addActor(buttonPane);
        stage.addActor(rightBar);
        stage.addActor(leftBar);

        // connect the buttons to listeners
        backButton.addListener(new BackClickListener());
        playButton.addListener(new PlayClickListener());
        nextButton.addListener(new NextLevelClickListener());
        prevButton.addListener(new PreviousLevelClickListener());
        // Must follow the stage creation above, because the multiplexer captures the stage
        // reference.
        addBackKeyListener();
        // Replaces the placeholder texts given to the label constructors with the data for the
        // opening levelIndex.
        updateLevelInfo();
    }
    
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // clear the color buffer
        Gdx.gl.glClear(16384);
        stage.act();
        stage.draw();
        if(exitRequested)
            openMainMenu();
    }

    @Override
    public void hide() {
        // The stage is freed on every hide, so showing this screen again relies on show() building
        // a new one.
        disposeResources();
    	Gdx.app.log("LevelSelectionScreen", "hide");
    }

    public void disposeResources() {
    	Gdx.app.log("LevelSelectionScreen", "dispose");
    	stage.dispose();
    }
    
    private class LevelClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The listener actor is the level button itself even if one of its children was hit.
            Button button = (Button)event.getListenerActor();
            
            // Clicking the already selected level does nothing, not even the slide sound.
            if(selectedLevel == button) return;
            
            selectedLevel.setChecked(false);
            button.setChecked(true);
            selectedLevel = button;
            // Both arrows are shown before updateNavArrows(), so an arrow hidden for the old level
            // reappears if it applies to the new one.
            prevButton.setVisible(true);
            nextButton.setVisible(true);
            String key  = (String)selectedLevel.getUserObject();
            levelIndex = Integer.valueOf(key);
            updateNavArrows();
            updateLevelInfo();
            soundManager.playSlide();
        }
    }
    
    private class NextLevelClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            prevButton.setVisible(true);
            // No bound check here: this arrow is hidden at progress.level and at the last level,
            // so a click only arrives when the next cell exists.
            levelIndex++;
            
            if(levelIndex == progress.level)
                nextButton.setVisible(false);
            
            if(isLastLevel())
                nextButton.setVisible(false);
            
            selectedLevel.setChecked(false);
            // The cell index equals the level index because the loop in show() adds exactly one cell
            // per level, in order.
            Cell cell = levelTable.getCells().get(levelIndex);
            selectedLevel = (Button)cell.getActor();
            selectedLevel.setChecked(true);
            soundManager.playSlide();
        
            updateLevelInfo();
        }
    }
    
    private class PreviousLevelClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            nextButton.setVisible(true);
            levelIndex--;
            
            // The arrow hides at level 0, so levelIndex never goes below the first cell.
            if(levelIndex==0)
                prevButton.setVisible(false);
            
            selectedLevel.setChecked(false);
            Cell cell = levelTable.getCells().get(levelIndex);
            selectedLevel = (Button)cell.getActor();
            selectedLevel.setChecked(true);
            soundManager.playSlide();
            updateLevelInfo();
        }
    }
    
	
	private class BackClickListener extends ClickListener {

		@Override
		public void clicked(InputEvent event, float x, float y) {
			soundManager.playTouch();
			game.setScreen(new MainMenuScreen(game, assets));
		}
	}
	
	private class PlayClickListener extends ClickListener {

		@Override
		public void clicked(InputEvent event, float x, float y) {
			soundManager.playTouch();
		    // The key string, e.g. "0" for the first mission, is passed on as the level
		    // identifier.
		    String level = (String)selectedLevel.getUserObject();
			GameScreen playScreen = new GameScreen(game, assets, level);

			// The first mission goes through the tutorial until the HelpScreen preference flag is
			// set; the tutorial gets the already built GameScreen and switches to it when done.
			if (level.equals("0") && !soundManager.getPreferenceFlag("HelpScreen")) {
				game.setScreen(new TutorialScreen(game, assets, playScreen));
			} else {
				game.setScreen(playScreen);
			}
		}
	}
}
