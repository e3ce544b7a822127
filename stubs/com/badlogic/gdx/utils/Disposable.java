// Stand-in for the engine's Disposable: dispose releases resources.
package com.badlogic.gdx.utils;

public interface Disposable {
    void dispose();
}
