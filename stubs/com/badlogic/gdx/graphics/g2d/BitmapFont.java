// Stand-in for the engine's BitmapFont: a font of a pixel size; drawing text is plain.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
    private final int size;

    public BitmapFont(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
