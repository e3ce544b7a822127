package com.games.katarsis.collision;

import com.badlogic.gdx.math.l;

public interface GameCallbacks {

    /**
     * The mission length is passed as the level's star count.
     */
    void setMissionLength(int star);

    void onMissionFailed();

    void updatePosition(l position);

    void addAttempt();

    void onGameOver();
}
