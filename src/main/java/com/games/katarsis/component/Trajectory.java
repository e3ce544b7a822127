package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Trajectory implements Component, b0.a_2 {
    public float lift;
    public float liftCoefficient;
    public float minAngle;
    public float maxAngle;
    public float criticalAngle;
    public float liftScale;

    /**
     * a() keeps all six values, so set them anew for each use.
     */
    @Override
    public void a() {

    }
}
