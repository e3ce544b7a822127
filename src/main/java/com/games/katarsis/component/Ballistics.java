package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Ballistics implements Component, Pool.Poolable {
    public float verticalDrag;
    public float dragCoefficient;
    public float accelX;
    public float baseDrag;
    public float inducedDragFactor;
    public float drag;

    /**
     * reset() leaves all six values as they are; reassign them before reuse.
     */
    @Override
    public void reset() {

    }
}
