// Stand-in for the engine's Texture: an image file whose PNG size is read; drawing is plain.
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;
import com.badlogic.gdx.files.FileHandle;

public class Texture {
    private final int width, height;

    public Texture(FileHandle file) {
        ByteBuffer png = ByteBuffer.wrap(file.readBytes());
        width = png.getInt(16);
        height = png.getInt(20);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void dispose() {
    }
}
