// Stand-in for the engine's TextureAtlas: the real-named face of g2d.n.
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas extends n {
    public TextureAtlas(b.b.b.w.a_2 file) {
        super(file);
    }
}
