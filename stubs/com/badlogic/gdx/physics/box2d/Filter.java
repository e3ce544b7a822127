// Stand-in for the engine's Box2D Filter: category and mask bits.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short categoryBits;
    public short maskBits;
}
