// Stand-in for the engine's Touchable: whether an actor (and a table's children) can be hit.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
    enabled, disabled
}
