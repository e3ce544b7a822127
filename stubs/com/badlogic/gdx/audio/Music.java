// Stand-in for the engine's Music: dispose only (the game never loads any).
package com.badlogic.gdx.audio;

public interface Music {
    void dispose();
}
