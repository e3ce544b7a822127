package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

public class Trajectory implements b.b.a.a.a_2, b0.a_2 {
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
