// Stand-in for the engine's Game: an ApplicationListener that forwards to the current Screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    private Screen screen;

    public abstract void create();

    public void render() {
        if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
    }

    public void setScreen(Screen next) {
        if (screen != null) screen.hide();
        screen = next;
        if (screen != null) {
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    public Screen getScreen() {
        return screen;
    }

    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    public void pause() {
        if (screen != null) screen.pause();
    }

    public void resume() {
        if (screen != null) screen.resume();
    }

    public void dispose() {
        if (screen != null) screen.hide();
    }
}
