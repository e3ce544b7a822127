// Stand-in for the engine's Scaling: fits a source size into a target size.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

public abstract class Scaling {
    public static final Scaling stretch = new Scaling() {
        public Vector2 apply(float srcW, float srcH, float dstW, float dstH) {
            return new Vector2(dstW, dstH);
        }
    };

    public abstract Vector2 apply(float srcW, float srcH, float dstW, float dstH);
}
