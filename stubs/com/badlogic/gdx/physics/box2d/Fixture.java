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

    public Body a() {
        return body;
    }

    public Filter b() {
        Filter filter = new Filter();
        filter.a = (short) fixture.getFilterData().categoryBits;
        filter.b = (short) fixture.getFilterData().maskBits;
        return filter;
    }

    public Shape c() {
        return shape;
    }

    public boolean e() {
        return fixture.isSensor();
    }

    public void g(Filter filter) {
        org.jbox2d.dynamics.Filter data = fixture.getFilterData();
        data.categoryBits = filter.a & 0xFFFF;
        data.maskBits = filter.b & 0xFFFF;
        fixture.setFilterData(data);
    }
}
