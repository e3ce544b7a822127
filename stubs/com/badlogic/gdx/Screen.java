// Stand-in for the engine's Screen: show, render, resize, pause, resume, hide.
package com.badlogic.gdx;

public interface Screen {
    void resume();

    void pause();

    void resize(int width, int height);

    void show();

    void render(float delta);

    void hide();
}
