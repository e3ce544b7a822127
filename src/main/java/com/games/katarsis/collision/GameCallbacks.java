package com.games.katarsis.collision;

import com.badlogic.gdx.math.Vector2;

public interface GameCallbacks {

    /**
     * The mission length is the stars value of the level in missions.json.
     */
    void setMissionLength(int length);

    void onMissionFailed();

    void updatePosition(Vector2 position);

    void addBeacon();

    void onGameOver();
}
