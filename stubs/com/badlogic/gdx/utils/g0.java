// Stand-in for the engine's Scaling: fits a source size into a target size.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.l;

public abstract class g0 {
    public static final g0 stretch = new g0() {
        public l a(float srcW, float srcH, float dstW, float dstH) {
            return new l(dstW, dstH);
        }
    };

    public abstract l a(float srcW, float srcH, float dstW, float dstH);
}
