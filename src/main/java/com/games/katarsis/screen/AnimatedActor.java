package com.games.katarsis.screen;

import b.b.b.z.a.k.e;
import b.b.b.z.a.l.j;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimatedActor extends e {
  
  protected Animation animation = null;
  protected float stateTime = 0;
  
  public AnimatedActor( Animation animation ) {
    // The first frame is used until the first tick replaces it.
    super( ( TextureRegion )animation.getKeyFrame( 0f ) );
    this.animation = animation;
  }

  @Override
  public void i( float delta ) {
    j drawable = ( j )k0();
    // stateTime grows before the lookup, so each tick shows the frame for the new elapsed time.
    drawable.r( ( TextureRegion )animation.getKeyFrame( stateTime += delta, true ) );    
    super.i( delta );
  }
}
