// Stand-in for Ashley's IntervalSystem: calls updateInterval once per elapsed interval.
package com.badlogic.ashley.systems;

import com.badlogic.ashley.core.EntitySystem;

public abstract class IntervalSystem extends EntitySystem {
    private final float interval;
    private float elapsed;

    public IntervalSystem(float interval) {
        this.interval = interval;
    }

    @Override
    public void update(float deltaTime) {
        elapsed += deltaTime;
        while (elapsed >= interval) {
            elapsed -= interval;
            updateInterval();
        }
    }

    protected abstract void updateInterval();
}
