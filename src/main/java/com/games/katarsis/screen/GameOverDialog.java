package com.games.katarsis.screen;

import b.b.b.z.a.b_2;
import b.b.b.z.a.f;
import b.b.b.z.a.k.h;
import b.b.b.z.a.k.m;
import b.b.b.z.a.k.p;
import b.b.b.z.a.k.q;
import b.b.b.z.a.l.c;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

public class GameOverDialog extends p {

  private StatsStore missions = null;
  
  private SoundManager callback;
  private GameScreen screen;

  public GameOverDialog( m skin, String levelId, GameScreen screen, 
                         SoundManager callback ) {
    if( missions == null ) {
      Json json = new Json();
      missions = json.fromJson( StatsStore.class, Gdx.files.internal( "data/cfg/missions.json" ) );
    }
    this.callback = callback;
    this.screen = screen;
    LevelStats stats = ( LevelStats )missions.statsByName.e( levelId );
    String levelStyle = stats.label;
    h label = new h( "Game over", skin, "title-red" );
    E0( label ).o();
    // Setup buttons
    p table = new p();
    b_2 retryButton = new q( "retry", skin, levelStyle );
    b_2 exitButton = new q( "exit", skin, levelStyle );
    table.E0( exitButton );
    table.E0( retryButton );
    E0( table );
    // These ids are read back in ButtonListener to tell the buttons apart and must match the
    // strings compared there.
    retryButton.d0( "retry" );
    exitButton.d0( "exit" );
    // Register listener
    c listener = new ButtonListener();
    retryButton.k( listener );
    exitButton.k( listener );
  }

  private class ButtonListener extends c {
    @Override
    public void l( f event, float x, float y ) {
      callback.playTouch();
      // Every button sharing this listener must carry a String id, or the cast throws.
      Object aux = event.c().G();
      String id = ( String )aux;
      if( id.equals( "retry" ) ) {
        // These flags only signal GameScreen, which acts on them in its render. The dialog hides
        // itself whichever button was hit.
        screen.restartRequested = true;
      } else if( id.equals( "exit" ) ) {
        screen.backRequested = true;
      }
      e0( false );
    }
  }
}
