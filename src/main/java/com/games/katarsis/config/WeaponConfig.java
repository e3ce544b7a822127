package com.games.katarsis.config;

import com.badlogic.gdx.utils.ObjectMap;

public class WeaponConfig {
    private ObjectMap<Integer, WeaponStats> levels;

    public WeaponConfig() {
        // Levels are keyed 1, 2 and 3, not from 0.
        levels = new ObjectMap<Integer, WeaponStats>(3);
        // Order matters: each level copies the one before it, which must already be stored.
        addLevelOne();
        addLevelTwo();
        addLevelThree();
    }

    private void addLevelOne() {
        WeaponStats stats = new WeaponStats();
        stats.damage = 27f;
        stats.maxSpread = 5f;
        stats.minSpread = -5f;
        stats.range = 30f;
        stats.projectileSpeed = 500f;
        stats.magazineSize = 8f;
        stats.fireInterval = 0.029f;
        stats.recoil = 0.04f;
        stats.reloadTime = 11f;
        stats.impulse = 2500f;
        stats.maxAngle = 80f;
        stats.minAngle = -80f;
        levels.put(1, stats);
    }

    // Each further level starts from the previous one and overrides some values.
    private void addLevelTwo() {
        WeaponStats stats = new WeaponStats();
        stats.copyFrom(levels.get(1));
        stats.damage = 25f;
        stats.projectileSpeed = 600f;
        stats.magazineSize = 10f;
        stats.reloadTime = 12f;
        stats.impulse = 3000f;
        levels.put(2, stats);
    }

    private void addLevelThree() {
        WeaponStats stats = new WeaponStats();
        // Level 3 also inherits projectileSpeed 600 from level 2 and range 30, minSpread -5 and
        // angles of plus or minus 80 from level 1.
        stats.copyFrom(levels.get(2));
        stats.damage = 26f;
        stats.maxSpread = 7f;
        stats.magazineSize = 9f;
        stats.fireInterval = 0.03f;
        stats.recoil = 0.05f;
        stats.reloadTime = 13f;
        stats.impulse = 4500f;
        levels.put(3, stats);
    }

    public WeaponStats getLevel(int n) {
        return levels.get(n);
    }
}
