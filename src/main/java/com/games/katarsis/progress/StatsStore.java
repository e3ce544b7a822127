/*
 * Maps level names to their LevelStats, starting with an empty map.
 */
package com.games.katarsis.progress;

import com.badlogic.gdx.utils.ObjectMap;

public class StatsStore {
    public ObjectMap<String, LevelStats> statsByName = new ObjectMap<String, LevelStats>();
}
