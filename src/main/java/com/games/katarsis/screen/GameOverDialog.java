/*
 * Game-over overlay with exit and retry buttons, styled with the level's label from missions.json.
 * One shared listener tells the buttons apart by their user-object id. It plays the touch sound,
 * sets the matching request flag on GameScreen and hides the dialog. GameScreen's render then acts
 * on that flag.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

public class GameOverDialog extends Table {

  private StatsStore missions = null;
  
  private SoundManager soundManager;
  private GameScreen screen;

  public GameOverDialog( Skin skin, String levelId, GameScreen screen, 
                         SoundManager soundManager ) {
    // missions starts as null on every instance, so each dialog parses the file again.
    if( missions == null ) {
      Json json = new Json();
      missions = json.fromJson( StatsStore.class, Gdx.files.internal( "data/cfg/missions.json" ) );
    }
    this.soundManager = soundManager;
    this.screen = screen;
    LevelStats stats = missions.statsByName.get( levelId );
    // Used as the button style name, so the skin needs a TextButton style named after each level
    // label.
    String levelStyle = stats.label;
    Label label = new Label( "Game over", skin, "title-red" );
    add( label ).row();
    // Setup buttons
    Table table = new Table();
    Actor retryButton = new TextButton( "retry", skin, levelStyle );
    Actor exitButton = new TextButton( "exit", skin, levelStyle );
    // Exit is added first, so it sits to the left of retry.
    table.add( exitButton );
    table.add( retryButton );
    add( table );
    // ButtonListener compares these exact strings, so a rename must change both places.
    retryButton.setUserObject( "retry" );
    exitButton.setUserObject( "exit" );
    // Register listener
    ClickListener listener = new ButtonListener();
    retryButton.addListener( listener );
    exitButton.addListener( listener );
  }

  private class ButtonListener extends ClickListener {
    @Override
    public void clicked( InputEvent event, float x, float y ) {
      soundManager.playTouch();
      String id = ( String )event.getListenerActor().getUserObject();
      if( id.equals( "retry" ) ) {
        screen.restartRequested = true;
      } else if( id.equals( "exit" ) ) {
        screen.backRequested = true;
      }
      // This setVisible belongs to the dialog, not the button, so the whole overlay hides after
      // either choice, and also after an unmatched id.
      setVisible( false );
    }
  }
}
