package com.games.katarsis.screen;

import b.b.b.z.a.k.e;
import b.b.b.z.a.l.j;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimatedActor extends e {
  
  protected a_2 animation = null;
  protected float stateTime = 0;
  
  public AnimatedActor( a_2 animation ) {
    // The first frame is used until the first tick replaces it.
    super( ( TextureRegion )animation.a( 0f ) );
    this.animation = animation;
  }

  @Override
  public void i( float delta ) {
    j drawable = ( j )k0();
    // stateTime grows before the lookup, so each tick shows the frame for the new elapsed time.
    drawable.r( ( TextureRegion )animation.b( stateTime += delta, true ) );    
    super.i( delta );
  }
}
