package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import b.b.b.z.a.k.a_2;
import b.b.b.z.a.k.c;
import b.b.b.z.a.k.m;
import b.b.b.z.a.k.p;
import b.b.b.z.a.k.q;

import com.games.katarsis.GameConstants;
import com.games.katarsis.SkinFactory;
import com.games.katarsis.progress.PlayerProgress;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.graphics.Color;

/**
 * Lets the player browse unlocked missions with one button per level, see the stored record for
 * the selected level, and start it.
 */
public class LevelSelectionScreen implements Screen {

    private b.b.b.z.a.h stage;
    private m skin;
    private q backButton;
    private q playButton;
    private a_2 prevButton;
    private a_2 nextButton;
    private a_2 selectedLevel;
    
    private b.b.b.z.a.k.h distanceLabel;
    private b.b.b.z.a.k.h beaconsLabel;
    private b.b.b.z.a.k.h attemptsLabel;
    private b.b.b.z.a.k.h missionLabel;
    private b.b.b.z.a.k.h scoreLabel;
    private b.b.b.z.a.k.e airplaneImage;
            
    private com.games.katarsis.progress.PlayerProgress progress;
    private com.games.katarsis.progress.StatsStore missions;
    private p levelTable;
    
    private int levelIndex;
    private boolean exitRequested;
    
    /**
     * The index is the mission config value stats.attempts, so that value must be 0, 1 or 2.
     */
    private final Color[] levelColors = { Color.WHITE, 
            new Color(0.66f, 1f, 1f, 1f),
            new Color(1f, 0.97f, 0.60f, 1f)
    };
    
    /**
     * This is the number of level buttons built in g(). Each cell position in levelTable equals
     * the level index.
     */
    private final float levelCount = GameConstants.maxEnemies;
    
	private Game game;
	private AssetManager context;
	private com.games.katarsis.screen.SoundManager navigator;

	public LevelSelectionScreen(Game game, AssetManager context) {
		this.game = game;
		this.context = context;
    	navigator = new com.games.katarsis.screen.SoundManager(context);
	}
	
	private boolean isAtMaxLevel() {
	    // This is true on the highest unlocked level, which cannot have a finished record yet.
	    return levelIndex == progress.level;
	}
	
    private boolean isLastLevel() {
        return levelIndex == GameConstants.maxEnemies-1;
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
        InputMultiplexer processor = new InputMultiplexer(stage, listener);
        Gdx.input.setInputProcessor(processor);
    }
	
    private void updateLevelInfo() {
        // Records and mission stats are keyed by the level index as a decimal string. A level
        // never played has no record and shows zeros. There is no null check on stats, so
        // missions.json needs an entry for every index.
        com.games.katarsis.progress.LevelRecord rec = progress.records.e(""+levelIndex);
        com.games.katarsis.progress.LevelStats stats = missions.statsByName.e(""+levelIndex);
        
        int distance = 0;
        int beacons = 0;
        int attempts = 0;
        int score = 0;
        
        if(rec != null) {
            distance = rec.distance;
            beacons = rec.beacons;
            attempts = rec.attempts;
            score = rec.score;
        }
        
        distanceLabel.r0(String.format("%d / %d", distance, stats.stars));
        beaconsLabel.r0(String.format("%d / %d", beacons, stats.bestTime));
        attemptsLabel.r0(""+attempts);
        missionLabel.r0("mission "+(levelIndex +1));
        airplaneImage.W(levelColors[stats.attempts]);
        updateScore(score);
    }
    
    private void updateScore(int score) {
        b.b.b.z.a.k.h.a_2 style = new b.b.b.z.a.k.h.a_2();
        scoreLabel.r0("Score "+score+" %");
        // The current level is always white. Other levels are green only at exactly 100 and orange
        // otherwise.
        String colorStyle = isAtMaxLevel() ? "white" : score == 100 ? "green" : "orange";
        style.b = skin.D(colorStyle);
        style.a = skin.R("label-font");
        scoreLabel.q0(style);
    }
    
    /**
     * This only disables arrows. Callers that move the selection must re-enable both arrows first.
     */
    private void updateNavArrows() {
        if(levelIndex == 0) {
            prevButton.e0(false);
        }
        if(isAtMaxLevel()) {
            nextButton.e0(false);
        }
        if(isLastLevel()) {
            nextButton.e0(false);
        }    
    }
	
    private void openMissionScreen() {
        Game game = LevelSelectionScreen.this.game;
        game.setScreen(new com.games.katarsis.screen.MainMenuScreen(game, context));    
    }
    
	@Override
	public void resume() {
		Gdx.app.log("LevelSelectionScreen", "resume");
	}
	
	@Override
	public void pause() {
		Gdx.app.log("LevelSelectionScreen", "pause");
	}
	
    @Override
    public void resize(int width, int height) {
    
    }

	@Override
	public void show() {
	    p rootPane, windowPane, leftBar, rightBar, buttonPane;
	    b.b.b.z.a.k.h label1, label2, label3;
	    
		Json json = new Json();
        progress = PlayerProgress.load();
        missions = json.fromJson(com.games.katarsis.progress.StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
        
        // When progress is finished, browsing starts one level before progress.level.
        levelIndex = progress.isFinished() ? progress.level-1 : progress.level;
		
		// Create layers to contain the visual components
		stage = new b.b.b.z.a.h();
		skin = SkinFactory.createSkin(context);
        
    	float width = Gdx.graphics.getWidth();
    	float height = Gdx.graphics.getHeight();
        float dx = width/16;
        float dy = height/9;
        float scale = Gdx.graphics.getDensity();
        
        rootPane = new p();
        windowPane = new p();
        leftBar = new p();
        rightBar = new p();
        levelTable = new p();
        buttonPane = new p();
        
        leftBar.V(0, 0, dx, height);
        rightBar.V(width-dx, 0, dx, height);
        rootPane.V(0, 0, width, height);
        levelTable.V(dx, height-dy, width-dx*2, dy);
        buttonPane.V(dx, 0, width-dx*2, dy);
        windowPane.V(dx, dy, width-dx*2, height-dy*2);
        
        // create and initialize the navigation button (bottom row)
        backButton = new q("back", skin);
        playButton = new q("play", skin);
        
        prevButton = new a_2(skin.M("prev-arrow-dark"));
        nextButton = new a_2(skin.M("next-arrow-dark"));
        
        // This runs before any listener is attached and depends on levelIndex and progress set
        // above.
        updateNavArrows();
        
        airplaneImage = new b.b.b.z.a.k.e(skin.M("airplane"));
        distanceLabel = new b.b.b.z.a.k.h("1000 / 1000", skin);
        beaconsLabel = new b.b.b.z.a.k.h("0 / 10", skin);
        attemptsLabel = new b.b.b.z.a.k.h("0", skin);
        missionLabel = new b.b.b.z.a.k.h("Mission 0", skin, "title");
        scoreLabel = new b.b.b.z.a.k.h("Score 0%", skin);

        // arrows on the side bars
        float arrowSize = 50*scale*GameConstants.scrollSpeed;
        c arrowCell = leftBar.E0(prevButton);
        arrowCell.r(arrowSize);
        arrowCell.b();
        arrowCell = rightBar.E0(nextButton);
        arrowCell.r(arrowSize);
        arrowCell.b();

        // For example, dx = 100 gives buttons of about 66.7 px.
        float buttonSize = dx/1.5f;
        
        for(int i=0; i<levelCount; i++) {
            a_2 btn;
            
            // Pending levels are disabled and get no level key, unlike current and finished ones.
            // The click listeners read that key back with G().
            if(i > progress.level) { // pending
                btn = new a_2(skin, "level-pending");
                levelTable.E0(btn).r(buttonSize);
                btn.c0(b.b.b.z.a.i.disabled);
            } else if(i==progress.level) { // current
                btn = new a_2(skin, "level-pending");
                selectedLevel = btn;
                levelTable.E0(btn).r(buttonSize);
                selectedLevel.m1(true);
                btn.d0(""+i);
            } else { // finished
                String key = ""+i;
                // Every level below progress.level is expected to have a record; a missing one
                // would fail on rec.score.
                com.games.katarsis.progress.LevelRecord rec = progress.records.e(key);
                String style = rec.score == 100 ? "level-finished" : "level-advanced";
                btn = new a_2(skin, style);
                levelTable.E0(btn).r(buttonSize);
                btn.d0(""+i);
            }
            
            if(btn.N())
                btn.k(new LevelClickListener());
        }
        
        // When all levels are finished, the selection moves to the last button.
        if(progress.isFinished()) {
            c cell = levelTable.S0().j(GameConstants.maxEnemies-1);
            selectedLevel = (a_2)cell.i();
            selectedLevel.m1(true);
        }
        
        buttonPane.E0(backButton);
        buttonPane.E0(playButton);
        buttonPane.b1();
        
        // panel components (top to bottom):
        // Title based on level
        // Score based on max achieved
        // Airplane sprite colored
        // Distance achieved
        // Beacons achieved
        // Attempts tried
        
        windowPane.d1(skin.M("window-c"));
        
        // the title rows span both columns
        c cell;
        // The pane has two columns: full-width rows at the top, then label and value pairs.
        cell = windowPane.E0(missionLabel);
        cell.d(2);
        cell.o();
        
        cell = windowPane.E0(scoreLabel);
        cell.d(2);
        cell.b();
        cell.o();
        
        cell = windowPane.E0(airplaneImage);
        cell.d(2);
        cell.x(10*scale);
        cell.o();
        
        label1 = new b.b.b.z.a.k.h("Distance ", skin);
        cell = windowPane.E0(label1).j();
        cell = windowPane.E0(distanceLabel);
        cell.n();
        cell.o();
        
        label2 = new b.b.b.z.a.k.h("Beacons ", skin);
        cell = windowPane.E0(label2).j();
        cell = windowPane.E0(beaconsLabel);
        cell.n();
        cell.o();
        
        label3 = new b.b.b.z.a.k.h("Attempts ", skin);
        cell = windowPane.E0(label3).j();
        cell = windowPane.E0(attemptsLabel);
        cell.n();
        cell.o();        
        
        // compose the stage
        rootPane.d1(skin.M("background"));
        stage.U(rootPane);
        stage.U(windowPane);
        stage.U(levelTable);
        stage.U(buttonPane);
        stage.U(rightBar);
        stage.U(leftBar);

        // connect the buttons to listeners
        backButton.k(new BackClickListener());
        playButton.k(new PlayClickListener());
        nextButton.k(new NextLevelClickListener());
        prevButton.k(new PreviousLevelClickListener());
        addBackKeyListener();
        // This runs last because it writes into labels and the image created above.
        updateLevelInfo();
    }
    
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // clear the color buffer
        Gdx.gl.glClear(16384);
        stage.S();
        stage.c0();
        // The screen change is deferred to here from the back key handler.
        if(exitRequested)
            openMissionScreen();
    }

    @Override
    public void hide() {
        disposeResources();
    	Gdx.app.log("LevelSelectionScreen", "hide");
    }

    public void disposeResources() {
    	Gdx.app.log("LevelSelectionScreen", "dispose");
    	stage.a();
    }
    
    private class LevelClickListener extends b.b.b.z.a.l.c {

        @Override
        public void l(b.b.b.z.a.f event, float x, float y) {
            a_2 button = (a_2)event.c();
            
            // Tapping the already selected level does nothing, so no sound plays and nothing
            // refreshes.
            if(selectedLevel == button) return;
            
            selectedLevel.m1(false);
            button.m1(true);
            selectedLevel = button;
            // Both arrows are re-enabled before updateNavArrows() disables whichever ones no
            // longer apply.
            prevButton.e0(true);
            nextButton.e0(true);
            String key  = (String)selectedLevel.G();
            levelIndex = Integer.valueOf(key);
            updateNavArrows();
            updateLevelInfo();
            navigator.playSlide();
        }
    }
    
    private class NextLevelClickListener extends b.b.b.z.a.l.c {

        @Override
        public void l(b.b.b.z.a.f event, float x, float y) {
            prevButton.e0(true);
            levelIndex++;
            
            // Moving forward stops at the highest unlocked level or at the last level, whichever
            // comes first.
            if(levelIndex == progress.level)
                nextButton.e0(false);
            
            if(isLastLevel())
                nextButton.e0(false);
            
            selectedLevel.m1(false);
            // The cell index equals the level index because the loop in g() adds exactly one cell
            // per level, in order.
            c cell = levelTable.S0().j(levelIndex);
            selectedLevel = (a_2)cell.i();
            selectedLevel.m1(true);
            navigator.playSlide();
        
            updateLevelInfo();
        }
    }
    
    private class PreviousLevelClickListener extends b.b.b.z.a.l.c {

        @Override
        public void l(b.b.b.z.a.f event, float x, float y) {
            nextButton.e0(true);
            levelIndex--;
            
            // Moving back stops at level 0.
            if(levelIndex==0)
                prevButton.e0(false);
            
            selectedLevel.m1(false);
            c cell = levelTable.S0().j(levelIndex);
            selectedLevel = (a_2)cell.i();
            selectedLevel.m1(true);
            navigator.playSlide();
            updateLevelInfo();
        }
    }
    
	
	private class BackClickListener extends b.b.b.z.a.l.c {

		@Override
		public void l(b.b.b.z.a.f event, float x, float y) {
			navigator.playTouch();
			game.setScreen(new com.games.katarsis.screen.MainMenuScreen(game, context));
		}
	}
	
	private class PlayClickListener extends b.b.b.z.a.l.c {

		@Override
		public void l(b.b.b.z.a.f event, float x, float y) {
			navigator.playTouch();
		    // The game screen is built first so the tutorial can hand over to it. The tutorial
		    // appears only for level "0" and only while the "HelpScreen" flag is unset.
		    String level = (String)selectedLevel.G();
			com.games.katarsis.screen.GameScreen playScreen = new com.games.katarsis.screen.GameScreen(game, context, level);

			if (level.equals("0") && !navigator.getPreferenceFlag("HelpScreen")) {
				game.setScreen(new com.games.katarsis.screen.TutorialScreen(game, context, playScreen));
			} else {
				game.setScreen(playScreen);
			}
		}
	}
}
