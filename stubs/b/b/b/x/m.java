// Stand-in for the engine's Texture: an image file whose PNG size is read; drawing is plain.
package b.b.b.x;

import java.nio.ByteBuffer;
import com.badlogic.gdx.files.FileHandle;

public class m {
    private final int width, height;

    public m(FileHandle file) {
        ByteBuffer png = ByteBuffer.wrap(file.readBytes());
        width = png.getInt(16);
        height = png.getInt(20);
    }

    public int d0() {
        return width;
    }

    public int a0() {
        return height;
    }

    public void a() {
    }
}
