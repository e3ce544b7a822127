// Stand-in for the engine's Sound: play, loop, stop, dispose (a device; plain).
package com.badlogic.gdx.audio;

public interface Sound {
    void play();

    void play(float volume);

    void loop();

    void stop();

    void dispose();
}
