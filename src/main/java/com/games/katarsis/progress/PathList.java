package com.games.katarsis.progress;

import com.badlogic.gdx.math.l;
import com.badlogic.gdx.utils.a_2;

public class PathList {
    public a_2<l> points;

    public PathList() {
        // Set in the constructor, so points is never null unless reassigned.
        points = new a_2<l>();
    }
}
