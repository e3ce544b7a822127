// Stand-in for the engine's Gdx: the global app, graphics, input, files and GL.
package b.b.b;

public class i {
    public static c a;
    public static j b;
    public static k d;
    public static g e;
    public static b.b.b.x.f f;
}
