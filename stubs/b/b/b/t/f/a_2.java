// Stand-in for the engine's AssetLoader: makes an asset from its file name (run on the loading thread).
package b.b.b.t.f;

public interface a_2 {
    Object load(String fileName, b.b.b.t.c params);

    static b.b.b.w.a_2 check(b.b.b.w.a_2 file) {
        if (!file.c()) {
            throw new com.badlogic.gdx.utils.k("File not found: " + file.path());
        }
        return file;
    }
}
