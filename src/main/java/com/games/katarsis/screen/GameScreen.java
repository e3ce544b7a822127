package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import b.b.b.z.a.f;
import b.b.b.z.a.k.a_2;
import b.b.b.z.a.k.c;
import b.b.b.z.a.k.h;
import b.b.b.z.a.k.m;
import b.b.b.z.a.k.n;
import b.b.b.z.a.k.p;

import com.games.katarsis.GameConstants;
import com.games.katarsis.GameWorld;
import com.games.katarsis.SkinFactory;
import com.games.katarsis.collision.GameCallbacks;
import com.games.katarsis.progress.PlayerProgress;
import com.games.katarsis.system.PlayerInputSystem;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Screen for one level. World callbacks and dialog buttons only set flags, and j acts on them once
 * per frame.
 */
public class GameScreen implements Screen, GameCallbacks {
  
  public enum Control {
    UP,
    DOWN,
    ACCEL
  }
  
  public class ControlListener extends b.b.b.z.a.l.c {
    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
      // Each control button carries the Control value set for it in g().
      Control control = ( Control )event.c().G();
      if( control == Control.UP ) {
        controls.turnLeft();
      } else if( control == Control.DOWN ) {
        controls.turnRight();
      } else if( control == Control.ACCEL ) {
        controls.throttleUp();
      }
      return true;
    }
    @Override
    public void k( f event, float x, float y, int pointer, int button ) {
      Control control = ( Control )event.c().G();
      // Releasing either turn button stops turning, whichever one it was.
      if( control == Control.ACCEL ) {
        controls.throttleDown();
      } else {
        controls.stopTurning();
      }
    }
  }
  
  public class SoundToggleListener extends b.b.b.z.a.l.c {
    @Override
    public void l(f event, float x, float y) {
      a_2 t = ( a_2 )event.c();
      // The checked image is "sound-off", so checked means sound off, and the world pauses with
      // it.
      boolean checked = t.i1();
      if( checked ) {
        settings.muteSound();
        world.pause();
      } else {
        settings.unmuteSound();
        world.resume();
      }      
    }
  }

  private AssetManager assets;
  private Game game;
  private b.b.b.z.a.h stage;
  private m skin;
  private String level;
  private GameWorld world;
  private CountdownTable countdown;
  private a_2 upButton;
  private a_2 downButton;
  private a_2 accelButton;
  private ControlListener controlListener;
  private n slider;
  private h distanceLabel;
  private GameOverDialog retryDialog;
  private PlayerInputSystem controls;
  private boolean paused;
  public boolean restartRequested;
  public boolean backRequested;
  public boolean missionEndRequested;
  public boolean missionFinished;
  public int attempts;
  private PlayerProgress progress;
  private SoundManager settings;
  
  public GameScreen( Game game, AssetManager assets, String level ) {
    this.game = game;
    this.assets = assets;
    this.level = level;
    this.settings = new SoundManager( assets );
  }
  
  private void setupInput() {
    InputAdapter listener = new InputAdapter() {
      @Override
      public boolean keyDown(int keycode) {
        // back key
        if( keycode == 4 ) {
          backRequested = true;
        }
        return false;
      }
    };
    InputMultiplexer screenInputs = new InputMultiplexer( stage, controls, listener );
    Gdx.input.setInputProcessor( screenInputs );
  }
  
  private void showRetryDialog() {
    disableControls();
    world.disableSystems();
    retryDialog.e0( true );
    settings.playGameOver();
    // A failure records score 0 and never advances the level.
    saveProgress( 0, false );
    // paused is set by onMissionFailed and onGameOver. Clearing it here keeps j from reopening the
    // dialog every frame.
    paused = false;
  }
  
  private void finishMission() {
    missionFinished = true;
    disableControls();
    world.disableSystems();
    Array<String> names = world.getLayerNames();
    LevelCompleteDialog dialog = new LevelCompleteDialog( skin, level, this, names, settings );
    saveProgress( dialog.scorePercent, true );
    dialog.V( 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
    stage.U( dialog );
    // Setting the slider to 0 stops the r0() == 1 check in j from matching again on later frames.
    slider.z0( 0f );
    slider.e0( false );
    distanceLabel.e0( false );
    world.removeBeacons();
  }
  
  private void saveProgress( int score, boolean upgrade ) {
    // Clamped to the slider maximum: a position of 1012 with a maximum of 1000 is recorded as
    // 1000.
    int distance = ( int )slider.t0();
    int maxDistance = ( int )slider.p0();
    if( distance > maxDistance ) {
      distance = maxDistance;
    }
    progress.recordScore( level, distance, attempts, score );
    if( upgrade ) {
      progress.advance( level );
    }
  }
  
  private void enableControls() {
    ( ( InputMultiplexer )Gdx.input.getInputProcessor() ).addProcessor( controls );
    accelButton.k( controlListener );
    downButton.k( controlListener );
    upButton.k( controlListener );
  }
  
  private void disableControls() {
    ( ( InputMultiplexer )Gdx.input.getInputProcessor() ).removeProcessor( controls );
    accelButton.U( controlListener );
    downButton.U( controlListener );
    upButton.U( controlListener );
  }
  
  @Override
  public void show() {
    Application.ApplicationType platform = Gdx.app.getType();
    progress = PlayerProgress.load();
    float un = GameConstants.scrollSpeed * Gdx.graphics.getDensity();
    String sliderStyle = "default";
    stage = new b.b.b.z.a.h();
    skin = SkinFactory.createSkin( assets );
    p slideTable = new p();
    // On Android, GameConstants.scrollY below 350 uses the desktop style. Platforms other than
    // Android and Desktop keep "default".
    if( platform.equals( Application.ApplicationType.Android ) ) {
      if( GameConstants.scrollY < 350f ) {
        sliderStyle = "slider-desktop";
      } else {
        sliderStyle = "slider-android";
      }
    } else if( platform.equals( Application.ApplicationType.Desktop ) ) {
      sliderStyle = "slider-desktop";
    }
    // setMissionLength later calls x0(0, value) on this slider.
    slider = new n( 0f, 1000f, 10f, false, skin, sliderStyle );
    slideTable.V( 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
    c slideCell = slideTable.E0( slider );
    slideCell.l( 6 * un );
    slideCell.z( Gdx.graphics.getWidth() / 4f );
    slideTable.f1();
    
    p distanceTable = new p();
    distanceLabel = new h( "10 m", skin );
    distanceTable.D0( true );
    distanceTable.f1();
    distanceTable.X0();
    c distanceCell = distanceTable.E0( distanceLabel );
    distanceCell.l( 2 * un );
    
    p directionTable = new p();
    directionTable.D0( true );
    directionTable.X0();
    directionTable.H0();
    directionTable.Z0( 3 * un );
    // Create controls
    controlListener = new ControlListener();
    upButton = new a_2( skin.M( "up-control" ), skin.M( "up-control-pressed" ) );
    downButton = new a_2( skin.M( "down-control" ), skin.M( "down-control-pressed" ) );
    upButton.d0( Control.UP );
    downButton.d0( Control.DOWN );
    upButton.k( controlListener );
    downButton.k( controlListener );
    c upCell = directionTable.E0( upButton ); 
    upCell.r( GameConstants.scrollX );
    upCell.o();
    c downCell = directionTable.E0( downButton );
    downCell.r( GameConstants.scrollX );
    downCell.y( GameConstants.scrollX / 4f );
    // Acceleration control
    p accelerationTable = new p();
    accelerationTable.D0( true );
    accelerationTable.b1();
    accelerationTable.H0();
    accelerationTable.Z0( 3 * un );
    accelButton = new a_2( skin.M( "accel-control" ), skin.M( "accel-control-pressed" ) );
    accelButton.d0( Control.ACCEL );
    accelButton.k( controlListener );
    accelerationTable.E0( accelButton ).r( GameConstants.scrollX );
    // Setup sound toggle
    p menuTable = new p();
    menuTable.D0( true );
    menuTable.f1();
    menuTable.b1();
    a_2 menuToggle = new a_2( skin.M( "sound-on" ), 
                                 skin.M( "sound-off" ),
                                 skin.M( "sound-off" ) );
    menuToggle.k( new SoundToggleListener() );
    if( !settings.isSoundEnabled() ) {
      // Matches the toggle to the stored setting, so checked still means sound off.
      menuToggle.m1( true );
    }
    c mtoggleCell = menuTable.E0( menuToggle );
    mtoggleCell.r( GameConstants.scrollX / 2f );
    mtoggleCell.l( 5 * un );
    retryDialog = new GameOverDialog( skin, level, this, settings );
    retryDialog.D0( true );
    retryDialog.e0( false );
    countdown = new CountdownTable( skin, level, this, settings );
    countdown.D0( true );
    stage.U( countdown );
    stage.U( retryDialog );
    stage.U( slideTable );
    stage.U( directionTable );
    stage.U( accelerationTable );
    stage.U( distanceTable );
    stage.U( menuTable );
    // World callbacks use slider and distanceLabel, so the world is created only after they exist.
    world = new GameWorld( this, assets, level );
    world.start();
    controls = ( PlayerInputSystem )world.getPlayer();
    setupInput();
    // countdown.start() calls pause(), which needs controls and the input set up just above, so it
    // must come last.
    countdown.start();
  }
  
  @Override
  public void render( float delta ) {
    Gdx.gl.glClearColor( 0f, 0.4f, 0.8f, 0f );
    Gdx.gl.glClear( 16640 ); // GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT
    world.update( delta );
    stage.S();
    stage.c0();
    boolean finished = slider.r0() == 1f;
    if( finished ) {
      finishMission();
    }
    if( paused ) {
      showRetryDialog();
    }
    // At most one request is handled per frame: restart first, then back, then mission end.
    if( restartRequested ) {
      restart();
    } else if( backRequested ) {
      showGameOver();
    } else if( missionEndRequested ) {
      checkMissionEnd();
    }
  }
  
  @Override
  public void resume() {
    // Starts a new countdown unless the retry dialog, a running countdown or a finished mission
    // already holds the screen.
    if( retryDialog.O() ) {
      return;
    }
    if( countdown.O() ) {
      return;
    }
    if( missionFinished ) {
      return;
    }
    countdown.start();
  }

  @Override
  public void pause() { }
  @Override
  public void hide()  {
    releaseResources();
  }
  
  @Override
  public void resize( int width, int height ) { }
  @Override
  public void updatePosition( Vector2 position ) {  
    slider.z0( position.a );
    int distance = ( int )position.a;
    // The label truncates to whole metres: 12.7 shows "12 m".
    distanceLabel.r0( distance + " m" );
  }
  
  @Override
  public void setMissionLength( int value ) {
    slider.e0( true );
    slider.x0( 0, value );
    distanceLabel.e0( true );
    distanceLabel.r0( 10 + " m" );
  }

  @Override
  public void addAttempt() {
    attempts++;
  }
  
  @Override
  public void onMissionFailed() {
    paused = true;
  }
  
  @Override
  public void onGameOver() {
    paused = true;
  }
  
  public void releaseResources() {
    stage.a();
    world.stop();
  }
  
  public void restart() {    
    // The reset runs inside the Runnable given to b.a_2.b, not within this call.
    b.a_2.b( new Runnable() {
      @Override
      public void run() {
        restartRequested = !restartRequested;
        enableControls();
        world.removeOrphans();
        countdown.start();
        slider.z0( 0f );
        // Attempts count again from zero after a restart.
        attempts = 0;        
      }
    } );
  }
  
  public void showGameOver() {
    game.setScreen( new LevelSelectionScreen( game, assets ) );
  }
  
  public void showCompletion() {
    game.setScreen( new GameCompleteScreen( game, assets ) );
  }
  
  public void pausePlay() {
    disableControls();
    world.disableSystems();
  }
  
  public void resumePlay() {
    enableControls();
    world.enableSystems();
  }
  
  public void checkMissionEnd() {
    progress = PlayerProgress.load();
    // Progress is reloaded to see what saveProgress stored. Completion needs every level finished
    // and this level id equal to maxEnemies - 1; with maxEnemies 6 that is "5".
    if( progress.isFinished() && level.equals( String.valueOf( GameConstants.maxEnemies - 1 ) ) ) {
      showCompletion();
    } else {
      showGameOver();
    }
  }
}
