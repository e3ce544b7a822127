// Stand-in for the engine's Box2D CircleShape: a jbox2d circle's centre and radius.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class CircleShape extends Shape {
    CircleShape(org.jbox2d.collision.shapes.Shape shape) {
        super(shape);
    }

    public Vector2 getPosition() {
        Vec2 p = ((org.jbox2d.collision.shapes.CircleShape) shape).m_p;
        return new Vector2(p.x, p.y);
    }
}
