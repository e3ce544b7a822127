// Stand-in for the engine's Box2DDebugRenderer: draws nothing.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Matrix4;

public class Box2DDebugRenderer {
    public Box2DDebugRenderer(boolean drawBodies, boolean drawJoints, boolean drawAABBs, boolean drawInactiveBodies,
               boolean drawVelocities, boolean drawContacts) {
    }

    /**
     * Draws nothing; libGDX draws body outlines.
     */
    public void render(World world, Matrix4 projection) {
    }
}
