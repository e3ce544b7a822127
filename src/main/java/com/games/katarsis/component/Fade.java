package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Fade implements Component, b0.a_2 {
    public float alpha;

    /**
     * a() does not touch alpha, so it keeps its last value.
     */
    @Override
    public void a() {

    }
}
