// Stand-in for the engine's FreeTypeFontGenerator: a TTF font source; glyph rendering is plain.
package com.badlogic.gdx.graphics.g2d.freetype;

public class FreeTypeFontGenerator {
    public static class FreeTypeFontParameter {
        public int size = 16;
    }
}
