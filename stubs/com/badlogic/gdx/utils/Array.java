// Stand-in for the engine's Array under its real name: the same list as a_2.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
    public Array() {
    }

    public Array(int capacity) {
        super(capacity);
    }
}
