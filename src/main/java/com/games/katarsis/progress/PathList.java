/*
 * Wraps a growable list of 2D points that starts out empty.
 */
package com.games.katarsis.progress;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class PathList {
    public Array<Vector2> points;

    public PathList() {
        points = new Array<Vector2>();
    }
}
