package com.games.katarsis.collision;

import com.badlogic.gdx.math.l;

public interface GameCallbacks {

    /**
     * The score is passed as a star count.
     */
    void setScore(int star);

    void reset();

    void moveTo(l position);

    void show();

    void hide();
}
