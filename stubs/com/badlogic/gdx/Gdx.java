// Stand-in for the engine's Gdx: the global app, graphics, input, files and GL.
package com.badlogic.gdx;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static b.b.b.x.f gl;
}
