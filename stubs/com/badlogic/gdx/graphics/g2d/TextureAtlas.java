// Stand-in for the engine's TextureAtlas: the real-named face of g2d.n.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas extends n {
    public TextureAtlas(FileHandle file) {
        super(file);
    }
}
