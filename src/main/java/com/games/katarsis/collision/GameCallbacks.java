package com.games.katarsis.collision;

import com.badlogic.gdx.math.Vector2;

public interface GameCallbacks {

    /**
     * The mission length is passed as the level's star count.
     */
    void setMissionLength(int star);

    void onMissionFailed();

    void updatePosition(Vector2 position);

    void addAttempt();

    void onGameOver();
}
