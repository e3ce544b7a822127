package com.games.katarsis.component;

import com.badlogic.gdx.math.l;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Aim implements Component, b0.a_2 {
    public l position;
    public a_2<l> path;
    public boolean fired;
    public float elapsed;
    public float cooldownTime;

    public Aim() {
        position = new l();
        path = new a_2<l>(16);
    }

    /**
     * a() clears the timer and fired flag, but cooldownTime keeps its value.
     */
    @Override
    public void a() {
        elapsed = 0;
        fired = false;
        position.f(l.c);
        path.f();
    }
}
