// Stand-in for the engine's ApplicationListener: the lifecycle the host drives.
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void render();

    void resize(int width, int height);

    void pause();

    void resume();

    void dispose();
}
