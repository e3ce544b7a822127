package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Fade implements Component, Pool.Poolable {
    public float alpha;

    /**
     * reset() does not touch alpha, so it keeps its last value.
     */
    @Override
    public void reset() {

    }
}
