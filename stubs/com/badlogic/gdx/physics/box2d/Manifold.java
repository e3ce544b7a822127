// Stand-in for the engine's Box2D Manifold: passed to preSolve, never read.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
}
