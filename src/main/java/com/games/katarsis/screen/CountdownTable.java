package com.games.katarsis.screen;

import b.b.b.z.a.j.a_2;
import b.b.b.z.a.k.h;
import b.b.b.z.a.k.m;
import b.b.b.z.a.k.p;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

public class CountdownTable extends p {
  
  private StatsStore missions = null;

  private GameScreen screen;
  private h label;
  private SoundManager callback;
  private float timer;
  private int count;

  public CountdownTable( m skin, String levelId, GameScreen screen, SoundManager callback ) {
    if( missions == null ) {
      Json json = new Json();
      missions = json.fromJson( StatsStore.class, Gdx.files.internal( "data/cfg/missions.json" ) );
    }
    this.callback = callback;
    this.screen = screen;
    LevelStats stats = ( LevelStats )missions.statsByName.e( levelId );
    String labelStyle = "title-".concat( stats.label );
    label = new h( "Ready", skin, labelStyle );
    E0( label ).o();
    e0( false );
  }

  public void start() {
    timer = 0; 
    // Four steps: "Ready", then 3, 2 and 1, each held 0.7 s. The fourth decrement hides the table
    // and resumes play.
    count = 4;
    // Play stays paused for the whole countdown.
    screen.pausePlay();
    j( a_2.b( 0.5f ) );
    j( a_2.c( 1f, 0.5f ) );
    e0( true );
    label.r0( "Ready" );
    callback.playBeep();
  }
  
  @Override
  public void i( float delta ) {
    super.i( delta );
    // Ticks only while shown, so the countdown stops once it hides itself.
    if( !O() ) {
      return;
    }
    timer += delta;
    if( timer > 0.7f ) {
      timer = 0;
      count--;
      if( count == 0 ) {
        e0( false );
        screen.resumePlay();
      } else {
        label.r0( String.valueOf( count ) );      
        callback.playBeep();
      }
    }
  }
}
