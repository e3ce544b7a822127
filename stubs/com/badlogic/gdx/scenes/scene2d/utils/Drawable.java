// Stand-in for the engine's Drawable: something drawn with a minimum size.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable {
    /** Minimum height. */
    float getMinHeight();

    /** Minimum width. */
    float getMinWidth();
}
