// Stand-in for the engine's HdpiUtils: glViewport, plain (no GL here).
package com.badlogic.gdx.graphics.glutils;

public class f {
    public static void b(int x, int y, int width, int height) {
    }
}
