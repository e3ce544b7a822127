// Stand-in for the engine's GL20: the two GL calls the game makes.
package com.badlogic.gdx.graphics;

public interface GL20 {
    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);
}
