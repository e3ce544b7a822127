// Stand-in for the engine's Vector2: holds the x (a) and y (b) of a 2D vector.
package com.badlogic.gdx.math;

public class Vector2 {
    public float a, b;
}
