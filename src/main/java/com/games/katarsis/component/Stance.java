package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Stance implements Component, b0.a_2 {
    public float thrustX;
    public float thrustY;
    public float thrustPower;
    public boolean engineOn;

    public Stance() {
        engineOn = false;
    }

    /**
     * Only active is cleared; duration, elapsed and speed keep old values.
     */
    @Override
    public void a() {
        engineOn = false;
    }
}
