/*
 * Plain holder of the twelve flight and firing values of one airplane tier; copyFrom overwrites
 * every field with those of another instance, so the two objects stay separate afterwards.
 */
package com.games.katarsis.config;

/** The settings of one airplane tier; WeaponConfig fills one per tier. */
public class WeaponStats {
    public float turnSpeed;
    public float inducedDragFactor;
    public float minSpread;
    public float liftScale;
    public float torque;
    public float criticalAngle;
    public float fireInterval;
    public float drag;
    public float baseDrag;
    public float thrustPower;
    public float maxAngle;
    public float minAngle;

    /**
     * Copies field by field, so a field added to the class keeps its old value in copies unless it
     * is also assigned here; a null argument throws NullPointerException.
     */
    public void copyFrom(WeaponStats other) {
        turnSpeed = other.turnSpeed;
        inducedDragFactor = other.inducedDragFactor;
        minSpread = other.minSpread;
        liftScale = other.liftScale;
        torque = other.torque;
        criticalAngle = other.criticalAngle;
        fireInterval = other.fireInterval;
        drag = other.drag;
        baseDrag = other.baseDrag;
        thrustPower = other.thrustPower;
        maxAngle = other.maxAngle;
        minAngle = other.minAngle;
    }
}
