// Stand-in for the engine's SpriteBatch: accepts the draw calls; drawing is plain.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class m {
    public void Q(Matrix4 projection) {
    }

    public void v() {
    }

    public void e() {
    }

    public void p(b.b.b.x.m texture, float x, float y, float width, float height) {
    }

    public void a() {
    }
}
