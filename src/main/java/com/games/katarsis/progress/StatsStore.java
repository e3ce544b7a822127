package com.games.katarsis.progress;

import com.badlogic.gdx.utils.y;

public class StatsStore {
    /**
     * Created empty when the store is built; keys are level names.
     */
    public y<String, LevelStats> statsByName = new y<String, LevelStats>();
}
