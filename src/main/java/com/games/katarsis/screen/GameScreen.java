/*
 * Runs one level. show builds the HUD: a distance slider and label, turn and throttle buttons, a
 * sound toggle, and countdown and game-over overlays. It then creates and starts the GameWorld and
 * runs the countdown, which holds systems and touch controls off until it ends. The world reports
 * progress through the GameCallbacks methods; the slider doubles as the distance meter, and a full
 * slider ends the mission. Results go to PlayerProgress, and leaving leads to level selection or,
 * after the last level, to the completion screen.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.games.katarsis.scheduling.SchedulerHolder;

/**
 * Screen for one level. World callbacks and dialog buttons only set flags, and render acts on them once
 * per frame.
 */
public class GameScreen implements Screen, GameCallbacks {
  
  /**
   * Stored as each control button's user object. UP maps to turnLeft and DOWN to turnRight on the
   * player input system.
   */
  public enum Control {
    UP,
    DOWN,
    ACCEL
  }
  
  public class ControlListener extends ClickListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Each control button carries the Control value set for it in show().
      Control control = ( Control )event.getListenerActor().getUserObject();
      if( control == Control.UP ) {
        controls.turnLeft();
      } else if( control == Control.DOWN ) {
        controls.turnRight();
      } else if( control == Control.ACCEL ) {
        controls.throttleUp();
      }
      // Returning true makes scene2d deliver the matching touchUp to this listener; without it,
      // releasing a button would never stop turning or throttle.
      return true;
    }
    @Override
    public void touchUp( InputEvent event, float x, float y, int pointer, int button ) {
      Control control = ( Control )event.getListenerActor().getUserObject();
      if( control == Control.ACCEL ) {
        controls.throttleDown();
      } else {
        controls.stopTurning();
      }
    }
  }
  
  /**
   * Checked means muted. Muting also pauses the world, and unmuting resumes it. show starts the
   * toggle checked when sound is disabled.
   */
  public class SoundToggleListener extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
      Button toggle = ( Button )event.getListenerActor();
      boolean checked = toggle.isChecked();
      if( checked ) {
        soundManager.muteSound();
        world.pause();
      } else {
        soundManager.unmuteSound();
        world.resume();
      }      
    }
  }

  private AssetManager assets;
  private Game game;
  private Stage stage;
  private Skin skin;
  private String level;
  private GameWorld world;
  private CountdownTable countdown;
  private Button upButton;
  private Button downButton;
  private Button accelButton;
  private ControlListener controlListener;
  private Slider slider;
  private Label distanceLabel;
  private GameOverDialog retryDialog;
  /**
   * The world's player, cast to PlayerInputSystem and used both as an input processor and as the
   * target of the touch-button actions.
   */
  private PlayerInputSystem controls;
  private boolean failed;
  public boolean restartRequested;
  public boolean backRequested;
  public boolean missionEndRequested;
  public boolean missionFinished;
  /**
   * Incremented by addBeacon, reset to zero by restart, and stored by saveProgress.
   */
  public int beacons;
  private PlayerProgress progress;
  private SoundManager soundManager;
  
  public GameScreen( Game game, AssetManager assets, String level ) {
    this.game = game;
    this.assets = assets;
    this.level = level;
    this.soundManager = new SoundManager( assets );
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
    // Must run before countdown.start, because disableControls and enableControls cast the current
    // input processor to this multiplexer. The countdown removes controls, and enableControls
    // appends it again, so after the first countdown it sits behind the back-key listener.
    InputMultiplexer screenInputs = new InputMultiplexer( stage, controls, listener );
    Gdx.input.setInputProcessor( screenInputs );
  }
  
  /**
   * A failed run is saved with score 0 and does not advance progress.
   */
  private void showRetryDialog() {
    disableControls();
    world.disableSystems();
    retryDialog.setVisible( true );
    soundManager.playGameOver();
    saveProgress( 0, false );
    // failed is set by onMissionFailed and onGameOver. Clearing it here keeps render from reopening
    // the dialog every frame.
    failed = false;
  }
  
  private void finishMission() {
    missionFinished = true;
    disableControls();
    world.disableSystems();
    Array<String> names = world.getLayerNames();
    LevelCompleteDialog dialog = new LevelCompleteDialog( skin, level, this, names, soundManager );
    // The dialog's scorePercent is saved and the level is marked as advanced.
    saveProgress( dialog.scorePercent, true );
    dialog.setBounds( 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
    stage.addActor( dialog );
    // Setting the slider to 0 stops the getPercent() == 1 check in render from matching again on later frames.
    slider.setValue( 0f );
    slider.setVisible( false );
    distanceLabel.setVisible( false );
    world.removeBeacons();
  }
  
  /**
   * Distance is capped at the slider maximum: a value of 1200 with a maximum of 1000 saves 1000.
   */
  private void saveProgress( int score, boolean upgrade ) {
    int distance = ( int )slider.getValue();
    int maxDistance = ( int )slider.getMaxValue();
    if( distance > maxDistance ) {
      distance = maxDistance;
    }
    progress.recordScore( level, distance, beacons, score );
    if( upgrade ) {
      progress.advance( level );
    }
  }
  
  /**
   * Called by resumePlay and restart. Listeners are attached to all three control buttons.
   */
  private void enableControls() {
    ( ( InputMultiplexer )Gdx.input.getInputProcessor() ).addProcessor( controls );
    accelButton.addListener( controlListener );
    downButton.addListener( controlListener );
    upButton.addListener( controlListener );
  }
  
  private void disableControls() {
    ( ( InputMultiplexer )Gdx.input.getInputProcessor() ).removeProcessor( controls );
    accelButton.removeListener( controlListener );
    downButton.removeListener( controlListener );
    upButton.removeListener( controlListener );
  }
  
  @Override
  public void show() {
    Application.ApplicationType platform = Gdx.app.getType();
    progress = PlayerProgress.load();
    // Base UI unit: uiScale times display density, used for the padding around the HUD tables.
    float unit = GameConstants.uiScale * Gdx.graphics.getDensity();
    String sliderStyle = "default";
    stage = new Stage();
    skin = SkinFactory.createSkin( assets );
    Table slideTable = new Table();
    // On Android, GameConstants.ppiDiagonal below 350 uses the desktop style. Platforms other than
    // Android and Desktop keep "default".
    if( platform.equals( Application.ApplicationType.Android ) ) {
      if( GameConstants.ppiDiagonal < 350f ) {
        sliderStyle = "slider-desktop";
      } else {
        sliderStyle = "slider-android";
      }
    } else if( platform.equals( Application.ApplicationType.Desktop ) ) {
      sliderStyle = "slider-desktop";
    }
    // setMissionLength later calls setRange(0, value) on this slider.
    slider = new Slider( 0f, 1000f, 10f, false, skin, sliderStyle );
    slideTable.setBounds( 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
    Cell slideCell = slideTable.add( slider );
    slideCell.pad( 6 * unit );
    // The slider takes a quarter of the screen width and sits at the top centre of a full-screen
    // table.
    slideCell.width( Gdx.graphics.getWidth() / 4f );
    slideTable.top();
    
    Table distanceTable = new Table();
    // Same starting text that setMissionLength writes.
    distanceLabel = new Label( "10 m", skin );
    distanceTable.setFillParent( true );
    distanceTable.top();
    distanceTable.left();
    Cell distanceCell = distanceTable.add( distanceLabel );
    distanceCell.pad( 2 * unit );
    
    Table directionTable = new Table();
    directionTable.setFillParent( true );
    directionTable.left();
    directionTable.bottom();
    directionTable.pad( 3 * unit );
    // Create controls
    controlListener = new ControlListener();
    upButton = new Button( skin.getDrawable( "up-control" ), skin.getDrawable( "up-control-pressed" ) );
    downButton = new Button( skin.getDrawable( "down-control" ), skin.getDrawable( "down-control-pressed" ) );
    upButton.setUserObject( Control.UP );
    downButton.setUserObject( Control.DOWN );
    upButton.addListener( controlListener );
    downButton.addListener( controlListener );
    Cell upCell = directionTable.add( upButton ); 
    upCell.size( GameConstants.controlSize );
    upCell.row();
    Cell downCell = directionTable.add( downButton );
    downCell.size( GameConstants.controlSize );
    downCell.spaceTop( GameConstants.controlSize / 4f );
    // Acceleration control
    Table accelerationTable = new Table();
    accelerationTable.setFillParent( true );
    accelerationTable.right();
    accelerationTable.bottom();
    accelerationTable.pad( 3 * unit );
    accelButton = new Button( skin.getDrawable( "accel-control" ), skin.getDrawable( "accel-control-pressed" ) );
    accelButton.setUserObject( Control.ACCEL );
    accelButton.addListener( controlListener );
    accelerationTable.add( accelButton ).size( GameConstants.controlSize );
    // Setup sound toggle
    Table menuTable = new Table();
    menuTable.setFillParent( true );
    menuTable.top();
    menuTable.right();
    Button menuToggle = new Button( skin.getDrawable( "sound-on" ), 
                                 skin.getDrawable( "sound-off" ),
                                 skin.getDrawable( "sound-off" ) );
    menuToggle.addListener( new SoundToggleListener() );
    if( !soundManager.isSoundEnabled() ) {
      menuToggle.setChecked( true );
    }
    Cell mtoggleCell = menuTable.add( menuToggle );
    mtoggleCell.size( GameConstants.controlSize / 2f );
    mtoggleCell.pad( 5 * unit );
    retryDialog = new GameOverDialog( skin, level, this, soundManager );
    retryDialog.setFillParent( true );
    retryDialog.setVisible( false );
    countdown = new CountdownTable( skin, level, this, soundManager );
    countdown.setFillParent( true );
    // Added before the HUD tables, so the countdown and retry overlays draw beneath the controls.
    stage.addActor( countdown );
    stage.addActor( retryDialog );
    stage.addActor( slideTable );
    stage.addActor( directionTable );
    stage.addActor( accelerationTable );
    stage.addActor( distanceTable );
    stage.addActor( menuTable );
    // The world must be started before getPlayer, and setupInput needs controls set before it adds
    // them to the multiplexer.
    world = new GameWorld( this, assets, level );
    world.start();
    controls = ( PlayerInputSystem )world.getPlayer();
    setupInput();
    countdown.start();
  }
  
  @Override
  public void render( float delta ) {
    Gdx.gl.glClearColor( 0f, 0.4f, 0.8f, 0f );
    Gdx.gl.glClear( 16640 ); // GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT
    world.update( delta );
    stage.act();
    stage.draw();
    // With a range of 0 to 1000, a position of 1000 gives a percent of 1. Because the finish and
    // failure checks are independent, both can run in the same frame.
    boolean finished = slider.getPercent() == 1f;
    if( finished ) {
      finishMission();
    }
    if( failed ) {
      showRetryDialog();
    }
    // Only one request is handled per frame: restart takes priority over back, and back over
    // mission end.
    if( restartRequested ) {
      restart();
    } else if( backRequested ) {
      showLevelSelection();
    } else if( missionEndRequested ) {
      checkMissionEnd();
    }
  }
  
  /**
   * Restarts the countdown after an app resume, unless the retry dialog or a countdown is already
   * showing or the mission is finished.
   */
  @Override
  public void resume() {
    if( retryDialog.isVisible() ) {
      return;
    }
    if( countdown.isVisible() ) {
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
    slider.setValue( position.x );
    int distance = ( int )position.x;
    distanceLabel.setText( distance + " m" );
  }
  
  @Override
  public void setMissionLength( int value ) {
    slider.setVisible( true );
    // Sets the slider range to 0..value, so the mission ends when the reported position reaches
    // value. It also makes the slider and label visible again after finishMission hid them.
    slider.setRange( 0, value );
    distanceLabel.setVisible( true );
    distanceLabel.setText( 10 + " m" );
  }

  @Override
  public void addBeacon() {
    beacons++;
  }
  
  @Override
  public void onMissionFailed() {
    failed = true;
  }
  
  @Override
  public void onGameOver() {
    failed = true;
  }
  
  /**
   * Stops the world as well as disposing the stage; hide calls it when the screen is replaced.
   */
  public void releaseResources() {
    stage.dispose();
    world.stop();
  }
  
  public void restart() {    
    // The reset runs inside the Runnable given to SchedulerHolder.post, not within this call.
    SchedulerHolder.post( new Runnable() {
      @Override
      public void run() {
        // render calls restart while restartRequested is true, and inverting it here clears the
        // flag when it was set.
        restartRequested = !restartRequested;
        // Controls are re-enabled, and then countdown.start calls pausePlay, which disables them
        // again until the countdown finishes.
        enableControls();
        world.removeOrphans();
        countdown.start();
        slider.setValue( 0f );
        // Beacons count again from zero after a restart.
        beacons = 0;        
      }
    } );
  }
  
  public void showLevelSelection() {
    game.setScreen( new LevelSelectionScreen( game, assets ) );
  }
  
  public void showCompletion() {
    game.setScreen( new GameCompleteScreen( game, assets ) );
  }
  
  /**
   * Called by CountdownTable.start; resumePlay is called when its count reaches zero.
   */
  public void pausePlay() {
    disableControls();
    world.disableSystems();
  }
  
  public void resumePlay() {
    enableControls();
    world.enableSystems();
  }
  
  /**
   * render reaches this when missionEndRequested is set and neither restart nor back is pending.
   */
  public void checkMissionEnd() {
    progress = PlayerProgress.load();
    // Progress is reloaded to see what saveProgress stored. Completion needs every level finished
    // and this level id equal to levelCount - 1; with 20 levels that is "19".
    if( progress.isFinished() && level.equals( String.valueOf( GameConstants.levelCount - 1 ) ) ) {
      showCompletion();
    } else {
      showLevelSelection();
    }
  }
}
