// Stand-in for the engine's ParticleEffect: the real-named face of g2d.g.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEffect extends g {
}
