/*
 * Sends the position of a plane entity's body to the game callbacks at a fixed interval. findPlane
 * picks the first entity with Trajectory, Ballistics, Flags, Stance and BodyHolder, and it must
 * run before the first interval because updateInterval reads that entity. moveInterval, in
 * seconds, sets how often IntervalSystem calls updateInterval.
 */
package com.games.katarsis.system;

import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Trajectory;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.collision.GameCallbacks;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IntervalSystem;

public class CameraFollowSystem extends IntervalSystem {
    private GameCallbacks gameController;
    private Entity plane;

    public CameraFollowSystem(GameCallbacks gameController, float moveInterval) {
        super(moveInterval);
        this.gameController = gameController;
    }

    @Override
    protected void updateInterval() {
        BodyHolder bh = BodyMapper.get(this.plane);
        // An entity that has lost its BodyHolder sends no position.
        if (bh == null) {
            return;
        }
        this.gameController.updatePosition(bh.body.getPosition());
    }

    public void findPlane() {
        this.plane = getEngine().getEntitiesFor(Family.all(Trajectory.class, Ballistics.class, Flags.class, Stance.class, BodyHolder.class).get()).first();
    }
}
