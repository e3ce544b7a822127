// Stand-in for the engine's SpriteBatch: accepts the draw calls; drawing is plain.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Texture;

public class SpriteBatch {
    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void begin() {
    }

    public void end() {
    }

    public void draw(Texture texture, float x, float y, float width, float height) {
    }

    public void dispose() {
    }
}
