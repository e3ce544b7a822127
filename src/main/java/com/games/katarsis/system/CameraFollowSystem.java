package com.games.katarsis.system;

import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Trajectory;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.collision.GameCallbacks;

public class CameraFollowSystem extends b.b.a.c.a_2 {
    private GameCallbacks camera;
    private b.b.a.a.f plane;

    public CameraFollowSystem(GameCallbacks camera, float moveInterval) {
        // moveInterval goes to the base class unchanged.
        super(moveInterval);
        this.camera = camera;
    }

    @Override
    protected void o() {
        BodyHolder bh = BodyMapper.get(this.plane);
        // Nothing happens until the plane has a BodyHolder, and findPlane must run first to set
        // plane.
        if (bh == null) {
            return;
        }
        this.camera.updatePosition(bh.body.i());
    }

    public void findPlane() {
        // Takes the first entity with these five components.
        this.plane = ((b.b.a.a.f) i().i(b.b.a.a.j.d(Trajectory.class, Ballistics.class, Flags.class, Stance.class, BodyHolder.class).c()).a());
    }
}
