/*
 * Builds three fixed sets of weapon stats at construction and returns them by level number. Level
 * one sets every value explicitly. Levels two and three each copy the level before and then
 * override some fields, so the build order in the constructor matters.
 */
package com.games.katarsis.config;

import com.badlogic.gdx.utils.ObjectMap;

public class WeaponConfig {
    private ObjectMap<Integer, WeaponStats> levels;

    public WeaponConfig() {
        // Capacity 3 matches the three levels put below.
        levels = new ObjectMap<Integer, WeaponStats>(3);
        addLevelOne();
        addLevelTwo();
        addLevelThree();
    }

    private void addLevelOne() {
        WeaponStats stats = new WeaponStats();
        stats.turnSpeed = 27f;
        stats.inducedDragFactor = 5f;
        stats.minSpread = -5f;
        stats.liftScale = 30f;
        stats.torque = 500f;
        stats.criticalAngle = 8f;
        stats.fireInterval = 0.029f;
        stats.drag = 0.04f;
        stats.baseDrag = 11f;
        stats.thrustPower = 2500f;
        stats.maxAngle = 80f;
        stats.minAngle = -80f;
        levels.put(1, stats);
    }

    // Each further level starts from the previous one and overrides some values.
    private void addLevelTwo() {
        WeaponStats stats = new WeaponStats();
        // copyFrom must run before the overrides, or it would overwrite them with level one
        // values; level 1 must already be stored.
        stats.copyFrom(levels.get(1));
        stats.turnSpeed = 25f;
        stats.torque = 600f;
        stats.criticalAngle = 10f;
        stats.baseDrag = 12f;
        stats.thrustPower = 3000f;
        levels.put(2, stats);
    }

    private void addLevelThree() {
        WeaponStats stats = new WeaponStats();
        // Level 3 also inherits torque 600 from level 2 and liftScale 30, minSpread -5 and
        // angles of plus or minus 80 from level 1.
        stats.copyFrom(levels.get(2));
        stats.turnSpeed = 26f;
        stats.inducedDragFactor = 7f;
        stats.criticalAngle = 9f;
        stats.fireInterval = 0.03f;
        stats.drag = 0.05f;
        stats.baseDrag = 13f;
        stats.thrustPower = 4500f;
        levels.put(3, stats);
    }

    public WeaponStats getLevel(int n) {
        // ObjectMap.get returns null for a missing key, so any number other than 1, 2 or 3 gives
        // null.
        return levels.get(n);
    }
}
