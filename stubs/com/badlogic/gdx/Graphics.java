// Stand-in for the engine's Graphics: screen size, density, ppi and frame delta.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    float getDensity();

    float getPpiX();

    float getPpiY();

    float getDeltaTime();
}
