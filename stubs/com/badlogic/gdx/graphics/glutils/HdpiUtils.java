// Stand-in for the engine's HdpiUtils: glViewport, plain (no GL here).
package com.badlogic.gdx.graphics.glutils;

public class HdpiUtils {
    public static void glViewport(int x, int y, int width, int height) {
    }
}
