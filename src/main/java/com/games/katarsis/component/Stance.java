package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Stance implements Component, Pool.Poolable {
    public float thrustX;
    public float thrustY;
    public float thrustPower;
    public boolean engineOn;

    public Stance() {
        engineOn = false;
    }

    /**
     * Only engineOn is cleared; thrustX, thrustY and thrustPower keep old values.
     */
    @Override
    public void reset() {
        engineOn = false;
    }
}
