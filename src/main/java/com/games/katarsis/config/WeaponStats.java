package com.games.katarsis.config;

/** The settings of one airplane tier; WeaponConfig fills one per tier. */
public class WeaponStats {
    public float damage;
    public float maxSpread;
    public float minSpread;
    public float range;
    public float projectileSpeed;
    public float magazineSize;
    public float fireInterval;
    public float recoil;
    public float reloadTime;
    public float impulse;
    public float maxAngle;
    public float minAngle;

    public void copyFrom(WeaponStats other) {
        damage = other.damage;
        maxSpread = other.maxSpread;
        minSpread = other.minSpread;
        range = other.range;
        projectileSpeed = other.projectileSpeed;
        magazineSize = other.magazineSize;
        fireInterval = other.fireInterval;
        recoil = other.recoil;
        reloadTime = other.reloadTime;
        impulse = other.impulse;
        maxAngle = other.maxAngle;
        minAngle = other.minAngle;
    }
}
