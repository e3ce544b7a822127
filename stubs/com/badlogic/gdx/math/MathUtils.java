// Stand-in for the engine's MathUtils: degree trigonometry and random ints.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
    private static final Random random = new Random();

    public static float cosDeg(float deg) {
        return (float) Math.cos(Math.toRadians(deg));
    }

    public static float sinDeg(float deg) {
        return (float) Math.sin(Math.toRadians(deg));
    }

    public static int random(int range) {
        return random.nextInt(range + 1);
    }
}
