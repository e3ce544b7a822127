/*
 * Final screen shown once all levels are done. show builds a stage with a background, a popup of
 * totals and averages read from saved player progress, and an exit button. Input goes through the
 * stage plus a back-key listener. Both the exit button and the back key only set goBack, and
 * render then replaces this screen with the main menu. Because Game.setScreen calls hide on the
 * outgoing screen, leaving also disposes this screen's stage.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.utils.ObjectMap;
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class GameCompleteScreen implements Screen {
  
  /**
   * Attached to the exit button in show.
   */
  private class ContinueListener extends ClickListener {
    @Override
    public void clicked( InputEvent event, float x, float y ) {
      // Only sets a flag. render switches screens after the stage has acted and drawn.
      goBack = true;
    }
  }
  
  private Game game;
  private AssetManager assets;
  private Skin skin;
  private Label titleLabel;
  private Label infoLabel;
  private Label missionsLabel;
  private Label scoreLabel;
  private TextButton exitButton;
  private Label distanceLabel;
  private Label beaconsLabel;
  private Label attemptsLabel;
  private Image ufoImage;
  private Stage stage;
  /**
   * Set by the exit button or the back key and never cleared here, because render leaves the
   * screen as soon as it is true.
   */
  private boolean goBack;
  private PlayerProgress progress;
  private Music music;
  private SoundManager soundManager;

  /**
   * Keeps the game and asset manager: the skin is built from the assets in show, and both are
   * passed on to the next screen in render.
   */
  public GameCompleteScreen( Game game, AssetManager assets ) {
    this.game = game;
    this.assets = assets;
    this.soundManager = new SoundManager( assets );
  }
  
  /**
   * Must run after show has created the stage. The stage comes first in the multiplexer, so UI
   * touches reach it before the key listener.
   */
  private void setupInput() {
    InputAdapter listener = new InputAdapter() {
      @Override
      public boolean keyDown(int keycode) {
        // back key
        if ((keycode == 4)) {
          // Read by render on the next frame, the same as the exit button.
          goBack = true;
        }
        // Returning false reports the key as not consumed.
        return false;
      }
    };
    InputMultiplexer inputs = new InputMultiplexer( stage, listener );
    Gdx.input.setInputProcessor( inputs );
  }

  /**
   * Distance and beacons are shown as plain sums. Attempts and score are divided by
   * GameConstants.levelCount, which must be non-zero. Integer division truncates: a total score of
   * 1510 over 20 gives 75.
   */
  private void updateStats() {
    int totalDistance = 0;
    int totalBeacons = 0;
    int totalAttempts = 0;
    int totalScore = 0;
    // Walks every saved level record, whatever the number of levels played; reset rewinds the
    // values iterator before the loop.
    ObjectMap.Values<LevelRecord> it = progress.records.values();
    it.reset();
    while( it.hasNext() ) {
      LevelRecord record = it.next();
      totalDistance += record.distance;
      totalBeacons += record.beacons;
      totalAttempts += record.attempts;
      totalScore += record.score;
    }
    int levelCount = GameConstants.levelCount;
    // Display totals and averages
    distanceLabel.setText( String.valueOf( totalDistance ) );
    beaconsLabel.setText( String.valueOf( totalBeacons ) );
    attemptsLabel.setText( String.valueOf( totalAttempts / levelCount ) );
    scoreLabel.setText( String.valueOf( totalScore / levelCount ) );
  }
      
  @Override
  public void show() {
    float screenWidth = Gdx.graphics.getWidth();
    float screenHeight = Gdx.graphics.getHeight();
    // On a 1280x720 display, padding is 80 and heightTab is 80. The popup then spans 1120x560 at
    // (80, 80), and the button row fills the bottom 80 pixels.
    float padding = screenWidth / 16;
    float heightTab = screenHeight / 9;
    // Display density scales the image size, the image spacing and the menu padding.
    float scale = Gdx.graphics.getDensity();
    
    stage = new Stage();
    skin = SkinFactory.createSkin( assets );
    progress = PlayerProgress.load();
    Table contentTable = new Table();
    Table popupTable = new Table();
    Table buttonsTable = new Table();
    exitButton = new TextButton( "exit", skin );
    distanceLabel = new Label( "", skin );
    beaconsLabel = new Label( "", skin );
    attemptsLabel = new Label( "", skin );
    titleLabel = new Label( "GAME COMPLETED!", skin, "title" );
    infoLabel = new Label( "Congratulations!", skin, "info" );
    missionsLabel = new Label( "You have completed all missions", skin, "info" );
    // The placeholder text is replaced by updateStats with the average score.
    scoreLabel = new Label( "80 %", skin, "default-green" );
    ufoImage = new Image( skin.getDrawable( "ufo1" ) );
    // Must run after all the labels above are created and after progress is loaded.
    updateStats();
    Drawable drawable = ufoImage.getDrawable();
    // imageHeight scales imageWidth by the drawable's own getMinHeight()/getMinWidth() ratio, so its
    // proportions hold. A ratio of 0.5 with imageWidth 150 gives imageHeight 75.
    float ratio = drawable.getMinHeight() / drawable.getMinWidth();
    float imageWidth = 75 * scale;
    float imageHeight = ratio * imageWidth;
    // Setup the root content table.
    contentTable.setBounds( 0f, 0f, screenWidth, screenHeight );
    float tableWidth = screenWidth - 2 * padding;
    popupTable.setBounds( padding, heightTab, tableWidth, screenHeight - 2 * heightTab );
    buttonsTable.setBounds( padding, 0f, tableWidth, heightTab );
    // Setup background image
    contentTable.setBackground( skin.getDrawable( "background2" ) );
    // Populate button area
    buttonsTable.add( exitButton );
    // Aligns the exit button to the right of its row.
    buttonsTable.right();
    // Populate score popup
    popupTable.setBackground( skin.getDrawable( "window-c-yellow" ) );
    
    // The title, missions, info and image rows span both columns. Each stat row below puts its
    // caption on the left and its value on the right.
    Cell cell = null;
    cell = popupTable.add( titleLabel );
    cell.colspan( 2 );
    cell.row();
    
    cell = popupTable.add( missionsLabel );
    cell.colspan( 2 );
    cell.row();
    
    cell = popupTable.add( infoLabel );
    cell.colspan( 2 );
    cell.row();
    
    cell = popupTable.add( ufoImage );
    cell.colspan( 2 );
    // Keeps a density-scaled gap between the image and the first stat row.
    cell.spaceBottom( 4 * scale );
    cell.size( imageWidth, imageHeight );
    cell.row();

    popupTable.add( new Label( "Total Distance ", skin, "info" ) ).left();
    cell = popupTable.add( distanceLabel );
    cell.right();
    cell.row();

    popupTable.add( new Label( "Total Beacons ", skin, "info" ) ).left();
    cell = popupTable.add( beaconsLabel );
    cell.right();
    cell.row();

    popupTable.add( new Label( "Avg. Attempts ", skin, "info" ) ).left();
    cell = popupTable.add( attemptsLabel );
    cell.right();
    cell.row();

    popupTable.add( new Label( "Final Score", skin, "default-green" ) ).left();
    cell = popupTable.add( scoreLabel );
    cell.right();
    cell.row();
    
    // The table is only filled and laid out when sound is enabled; otherwise an empty table is
    // still added to the stage.
    Table menuTable = new Table();
    if( soundManager.isSoundEnabled() ) {
      menuTable.setFillParent( true );
      menuTable.bottom();
      menuTable.left();
      Label mtitle = new Label( "", skin, "info" );
      menuTable.add( mtitle ).pad( 5 * Gdx.graphics.getDensity() );
    }
    
    // Actors draw in the order they are added, so the background is drawn first and the menu last.
    stage.addActor( contentTable );
    stage.addActor( popupTable );
    stage.addActor( buttonsTable );
    stage.addActor( menuTable );

    // Setup listeners
    exitButton.addListener( new ContinueListener() );
    
    setupInput();
    soundManager.isSoundEnabled();
  }
  
  @Override
  public void render( float deltaTime ) {
    // Clears to transparent black before the stage draws.
    Gdx.gl.glClearColor( 0f, 0f, 0f, 0f );
    Gdx.gl.glClear( 16384 ); // GL_COLOR_BUFFER_BIT
    // act without an argument uses the frame's graphics delta time.
    stage.act();
    stage.draw();
    // Checked after drawing, so the current frame completes. setScreen then triggers hide, which
    // disposes this stage.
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
  
  /**
   * Needs show to have run first, because the stage it disposes is only created there.
   */
  public void releaseResources() {
    stage.dispose();
    if( music != null ) {
      music.dispose();
    }
  }
}
