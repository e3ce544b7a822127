package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

public class Fade implements b.b.a.a.a_2, b0.a_2 {
    public float alpha;

    /**
     * a() does not touch alpha, so it keeps its last value.
     */
    @Override
    public void a() {

    }
}
