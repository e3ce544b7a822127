package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Trajectory implements Component, Pool.Poolable {
    public float lift;
    public float liftCoefficient;
    public float minAngle;
    public float maxAngle;
    public float criticalAngle;
    public float liftScale;

    /**
     * reset() keeps all six values, so set them anew for each use.
     */
    @Override
    public void reset() {

    }
}
