// Stand-in for the engine's Box2D ContactImpulse: passed to postSolve, never read.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
}
