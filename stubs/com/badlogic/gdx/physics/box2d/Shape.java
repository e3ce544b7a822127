// Stand-in for the engine's Box2D Shape: wraps the fixture's own jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public class Shape {
    final org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape shape) {
        this.shape = shape;
    }

    public float getRadius() {
        return shape.getRadius();
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }
}
