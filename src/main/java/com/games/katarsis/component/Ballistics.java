package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Ballistics implements Component, b0.a_2 {
    public float verticalDrag;
    public float dragCoefficient;
    public float accelX;
    public float baseDrag;
    public float inducedDragFactor;
    public float drag;

    /**
     * a() leaves all six values as they are; reassign them before reuse.
     */
    @Override
    public void a() {

    }
}
