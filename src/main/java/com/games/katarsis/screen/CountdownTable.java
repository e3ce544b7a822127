/*
 * Full-screen countdown overlay for a level. start pauses play through the screen, shows "Ready"
 * and beeps. act then shows 3, 2 and 1 with a beep every 0.7 seconds, and afterwards hides itself
 * and resumes play. The label style comes from the level's entry in missions.json.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

public class CountdownTable extends Table {
  
  private StatsStore missions = null;

  private GameScreen screen;
  private Label label;
  private SoundManager soundManager;
  private float timer;
  private int count;

  public CountdownTable( Skin skin, String levelId, GameScreen screen, SoundManager soundManager ) {
    // missions is an instance field initialised to null, so each new table parses the file.
    if( missions == null ) {
      Json json = new Json();
      missions = json.fromJson( StatsStore.class, Gdx.files.internal( "data/cfg/missions.json" ) );
    }
    this.soundManager = soundManager;
    this.screen = screen;
    LevelStats stats = missions.statsByName.get( levelId );
    String labelStyle = "title-".concat( stats.label );
    label = new Label( "Ready", skin, labelStyle );
    add( label ).row();
    setVisible( false );
  }

  public void start() {
    timer = 0; 
    // Starting at 4 gives "Ready", then 3, 2 and 1, with 0.7 seconds between steps. Reaching 0
    // hides the table, so it stays visible for about 2.8 seconds.
    count = 4;
    screen.pausePlay();
    // The first action sets half opacity at once, and the second then fades to full over half a
    // second.
    addAction( Actions.alpha( 0.5f ) );
    addAction( Actions.alpha( 1f, 0.5f ) );
    setVisible( true );
    label.setText( "Ready" );
    soundManager.playBeep();
  }
  
  @Override
  public void act( float delta ) {
    super.act( delta );
    // While hidden the table does nothing beyond the base act, so the count only advances after
    // start.
    if( !isVisible() ) {
      return;
    }
    timer += delta;
    if( timer > 0.7f ) {
      timer = 0;
      count--;
      if( count == 0 ) {
        setVisible( false );
        screen.resumePlay();
      } else {
        label.setText( String.valueOf( count ) );      
        soundManager.playBeep();
      }
    }
  }
}
