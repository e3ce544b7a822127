// Stand-in for the engine's Box2D Fixture: wraps a jbox2d Fixture (which holds this as user data).
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final Body body;
    private final org.jbox2d.dynamics.Fixture fixture;
    private final Shape shape;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        this.fixture = fixture;
        fixture.setUserData(this);
        org.jbox2d.collision.shapes.Shape s = fixture.getShape();
        shape = s instanceof org.jbox2d.collision.shapes.CircleShape ? new CircleShape(s) : new Shape(s);
    }

    public Body getBody() {
        return body;
    }

    public Filter getFilterData() {
        // A new Filter per call here; libGDX returns one cached Filter per fixture.
        Filter filter = new Filter();
        filter.categoryBits = (short) fixture.getFilterData().categoryBits;
        filter.maskBits = (short) fixture.getFilterData().maskBits;
        return filter;
    }

    public Shape getShape() {
        return shape;
    }

    public boolean isSensor() {
        return fixture.isSensor();
    }

    public void setFilterData(Filter filter) {
        org.jbox2d.dynamics.Filter data = fixture.getFilterData();
        data.categoryBits = filter.categoryBits & 0xFFFF;
        data.maskBits = filter.maskBits & 0xFFFF;
        fixture.setFilterData(data);
    }
}
