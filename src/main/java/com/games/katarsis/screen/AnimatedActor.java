/*
 * Scene2d image that plays a looping animation by swapping its drawable's texture region each
 * frame.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimatedActor extends Image {
  
  protected Animation animation = null;
  protected float stateTime = 0;
  
  public AnimatedActor( Animation animation ) {
    super( ( TextureRegion )animation.getKeyFrame( 0f ) );
    this.animation = animation;
  }

  @Override
  public void act( float delta ) {
    TextureRegionDrawable drawable = ( TextureRegionDrawable )getDrawable();
    // stateTime grows by delta before the frame lookup, and looping is requested, so frames wrap
    // instead of stopping on the last one.
    drawable.setRegion( ( TextureRegion )animation.getKeyFrame( stateTime += delta, true ) );    
    super.act( delta );
  }
}
