// Stand-in for the engine's Disposable: a() releases resources.
package com.badlogic.gdx.utils;

public interface Disposable {
    void dispose();
}
