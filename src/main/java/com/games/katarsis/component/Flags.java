package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Flags implements b0.a_2, Component {
    public boolean turning;
    public boolean clockwise;
    public float torque;
    public float turnSpeed;
    public float angle;

    public Flags() {
        turning = clockwise = false;
    }

    /**
     * Only the two movement flags are cleared; rotation, scale and opacity persist.
     */
    @Override
    public void a() {
        turning = clockwise = false;
    }
}
