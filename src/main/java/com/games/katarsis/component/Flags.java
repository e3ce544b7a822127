package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Flags implements Pool.Poolable, Component {
    public boolean turning;
    public boolean clockwise;
    public float torque;
    public float turnSpeed;
    public float angle;

    public Flags() {
        turning = clockwise = false;
    }

    /**
     * Only the two turning flags are cleared; torque, turnSpeed and angle persist.
     */
    @Override
    public void reset() {
        turning = clockwise = false;
    }
}
