package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import b.b.b.z.a.k.c;
import b.b.b.z.a.k.e;
import b.b.b.z.a.k.h;
import b.b.b.z.a.k.m;
import b.b.b.z.a.k.p;
import b.b.b.z.a.k.q;

import com.badlogic.gdx.utils.y;
import com.games.katarsis.GameConstants;
import com.games.katarsis.SkinFactory;
import com.games.katarsis.progress.LevelRecord;
import com.games.katarsis.progress.PlayerProgress;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

/**
 * End screen that shows totals over all saved level results. The exit button or the back key
 * returns to the main menu.
 */
public class GameCompleteScreen implements Screen {
  
  private class ContinueListener extends b.b.b.z.a.l.c {
    @Override
    public void l( b.b.b.z.a.f event, float x, float y ) {
      // Only sets a flag. j switches screens after the stage has acted and drawn.
      goBack = true;
    }
  }
  
  private Game game;
  private AssetManager assets;
  private m skin;
  private h titleLabel;
  private h infoLabel;
  private h missionsLabel;
  private h scoreLabel;
  private q exitButton;
  private h distanceLabel;
  private h beaconsLabel;
  private h attemptsLabel;
  private e ufoImage;
  private b.b.b.z.a.h stage;
  private boolean goBack;
  private PlayerProgress stats;
  private Music music;
  private SoundManager settings;

  public GameCompleteScreen( Game game, AssetManager assets ) {
    this.game = game;
    this.assets = assets;
    this.settings = new SoundManager( assets );
  }
  
  private void setupInput() {
    InputAdapter listener = new InputAdapter() {
      @Override
      public boolean keyDown(int keycode) {
        // back key
        if ((keycode == 4)) {
          // Read by j on the next render, the same as the exit button.
          goBack = true;
        }
        return false;
      }
    };
    InputMultiplexer inputs = new InputMultiplexer( stage, listener );
    Gdx.input.setInputProcessor( inputs );
  }

  /**
   * Distance and beacons are shown as plain sums. Attempts and score are divided by
   * GameConstants.maxEnemies, which must be non-zero. Integer division truncates: a total score of
   * 450 over 6 gives 75.
   */
  private void updateStats() {
    int totalDistance = 0;
    int totalBeacons = 0;
    int totalAttempts = 0;
    int totalScore = 0;
    y.e<LevelRecord> it = stats.records.q();
    it.c();
    while( it.hasNext() ) {
      LevelRecord lobj = it.next();
      totalDistance += lobj.distance;
      totalBeacons += lobj.beacons;
      totalAttempts += lobj.attempts;
      totalScore += lobj.score;
    }
    int levelCount = GameConstants.maxEnemies;
    // Display totals and averages
    distanceLabel.r0( String.valueOf( totalDistance ) );
    beaconsLabel.r0( String.valueOf( totalBeacons ) );
    attemptsLabel.r0( String.valueOf( totalAttempts / levelCount ) );
    scoreLabel.r0( String.valueOf( totalScore / levelCount ) );
  }
      
  @Override
  public void show() {
    float screenWidth = Gdx.graphics.getWidth();
    float screenHeight = Gdx.graphics.getHeight();
    float padding = screenWidth / 16;
    float heightTab = screenHeight / 9;
    float un = Gdx.graphics.getDensity();
    
    stage = new b.b.b.z.a.h();
    skin = SkinFactory.createSkin( assets );
    stats = PlayerProgress.load();
    p contentTable = new p();
    p popupTable = new p();
    p buttonsTable = new p();
    exitButton = new q( "exit", skin );
    distanceLabel = new h( "", skin );
    beaconsLabel = new h( "", skin );
    attemptsLabel = new h( "", skin );
    titleLabel = new h( "GAME COMPLETED!", skin, "title" );
    infoLabel = new h( "Congratulations!", skin, "info" );
    missionsLabel = new h( "You have completed all missions", skin, "info" );
    // Placeholder text, overwritten by updateStats below.
    scoreLabel = new h( "80 %", skin, "default-green" );
    ufoImage = new e( skin.M( "ufo1" ) );
    // Must run after all the labels above are created and after stats is loaded.
    updateStats();
    b.b.b.z.a.l.d drawable = ufoImage.k0();
    // ch scales cw by the drawable's own a()/b() ratio, so its proportions hold. A ratio of 0.5
    // with cw 150 gives ch 75.
    float mrat = drawable.a() / drawable.b();
    float cw = 75 * un;
    float ch = mrat * cw;
    // Setup the root content table.
    contentTable.V( 0f, 0f, screenWidth, screenHeight );
    float tableWidth = screenWidth - 2 * padding;
    // On a 1280x720 screen, padding and heightTab are both 80. The popup is 1120x560 at (80, 80),
    // and the buttons take the 80-high strip below it.
    popupTable.V( padding, heightTab, tableWidth, screenHeight - 2 * heightTab );
    buttonsTable.V( padding, 0f, tableWidth, heightTab );
    // Setup background image
    contentTable.d1( skin.M( "background2" ) );
    // Populate button area
    buttonsTable.E0( exitButton );
    buttonsTable.b1();
    // Populate score popup
    popupTable.d1( skin.M( "window-c-yellow" ) );
    
    c cell = null;
    cell = popupTable.E0( titleLabel );
    cell.d( 2 );
    cell.o();
    
    cell = popupTable.E0( missionsLabel );
    cell.d( 2 );
    cell.o();
    
    cell = popupTable.E0( infoLabel );
    cell.d( 2 );
    cell.o();
    
    cell = popupTable.E0( ufoImage );
    cell.d( 2 );
    cell.x( 4 * un );
    cell.s( cw, ch );
    cell.o();

    popupTable.E0( new h( "Total Distance ", skin, "info" ) ).j();
    cell = popupTable.E0( distanceLabel );
    cell.n();
    cell.o();

    popupTable.E0( new h( "Total Beacons ", skin, "info" ) ).j();
    cell = popupTable.E0( beaconsLabel );
    cell.n();
    cell.o();

    popupTable.E0( new h( "Avg. Attempts ", skin, "info" ) ).j();
    cell = popupTable.E0( attemptsLabel );
    cell.n();
    cell.o();

    popupTable.E0( new h( "Final Score", skin, "default-green" ) ).j();
    cell = popupTable.E0( scoreLabel );
    cell.n();
    cell.o();
    
    p menuTable = new p();
    // When sound is off, menuTable stays empty but is still added.
    if( settings.isSoundEnabled() ) {
      menuTable.D0( true );
      menuTable.H0();
      menuTable.X0();
      h mtitle = new h( "", skin, "info" );
      menuTable.E0( mtitle ).l( 5 * Gdx.graphics.getDensity() );
    }
    
    // The background table is added first so the later tables draw over it.
    stage.U( contentTable );
    stage.U( popupTable );
    stage.U( buttonsTable );
    stage.U( menuTable );

    // Setup listeners
    exitButton.k( new ContinueListener() );
    
    setupInput();
    settings.isSoundEnabled();
  }
  
  @Override
  public void render( float deltaTime ) {
    Gdx.gl.glClearColor( 0f, 0f, 0f, 0f );
    Gdx.gl.glClear( 16384 ); // GL_COLOR_BUFFER_BIT
    stage.S();
    stage.c0();
    if( goBack ) {
      game.setScreen( new MainMenuScreen( game, assets ) );
    }
  }
  
  @Override
  public void resume() { }
  @Override
  public void pause() { }
  @Override
  public void hide()  {
    releaseResources();
  }
  @Override
  public void resize( int width, int height ) { }
  
  public void releaseResources() {
    stage.a();
    if( music != null ) {
      music.dispose();
    }
  }
}
