/*
 * Runs a simple flight model for each entity with Trajectory, Ballistics, Flags, Stance and
 * BodyHolder. For each entity, loadComponents caches the components in fields that the helper
 * methods share. Heading, speed, lift and thrust are then worked out in turn, and applyForces
 * pushes the total onto the Box2D body at its centre. Torque turns the body toward a target angle,
 * lift depends on angle and horizontal speed, drag depends on the lift coefficient and on speed,
 * and thrust follows the engine flag along the current angle.
 */
package com.games.katarsis.system;

import com.badlogic.gdx.physics.box2d.Body;
import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Trajectory;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.HeadingMapper;
import com.games.katarsis.LiftMapper;
import com.games.katarsis.mapper.StanceMapper;
import com.games.katarsis.mapper.TrajectoryMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.MathUtils;

public class FlightModelSystem extends IteratingSystem {
    /**
     * These are the component references of the entity being processed, reloaded by loadComponents
     * at the start of each processEntity so that the helpers need no arguments.
     */
    Trajectory trajectory;
    Ballistics ballistics;
    Flags flags;
    Stance stance;
    /**
     * It holds the horizontal speed squared of the entity last processed; updateSpeed sets it and
     * updateLift reads it.
     */
    public float speedSquared;
    BodyHolder bodyHolder;

    public FlightModelSystem() {
        super(Family.all(Trajectory.class, Ballistics.class, Flags.class, Stance.class, BodyHolder.class).get());
    }

    private void applyForces() {
        // The horizontal force is thrust minus drag. The vertical force is thrust plus lift minus
        // verticalDrag, whose sign updateLift sets so that it opposes vertical motion. The false
        // argument leaves a sleeping body asleep.
        this.bodyHolder.body.applyForceToCenter((this.stance.thrustX - this.ballistics.drag), ((this.stance.thrustY + this.trajectory.lift) - this.ballistics.verticalDrag), false);
    }

    private void updateLift() {
        Body planeBody = this.bodyHolder.body;
        float rotationDeg = this.flags.angle;
        float verticalSpeed = planeBody.getLinearVelocity().y;
        float liftCoefficient = this.trajectory.liftCoefficient;
        // At or below minAngle the coefficient is baseDrag. Above it, inducedDragFactor 0.1 and
        // liftCoefficient 1.6 give 0.256. Above maxAngle updateSpeed does not refresh
        // liftCoefficient, so the value it last had is used here.
        if (rotationDeg <= this.trajectory.minAngle) {
            this.ballistics.dragCoefficient = this.ballistics.baseDrag;
        } else {
            this.ballistics.dragCoefficient = (this.ballistics.inducedDragFactor * liftCoefficient) * liftCoefficient;
        }
        this.ballistics.drag = (0.5f * (this.ballistics.dragCoefficient + this.ballistics.baseDrag)) * this.speedSquared;
        // With an angle of 30 and vy of −2 this gives 0.2 × 60 × 0.5 × 4 = 24, which is flipped to
        // −24 below. Subtracting it in applyForces then adds 24 upward against the fall.
        this.ballistics.verticalDrag = (0.2f * (90.0f - Math.abs(rotationDeg)) * 0.5f * verticalSpeed) * verticalSpeed;
        if (!(verticalSpeed > 0.0f)) {
            this.ballistics.verticalDrag = -this.ballistics.verticalDrag;
        }
    }

    private void loadComponents(Entity planeEntity) {
        this.bodyHolder = BodyMapper.get(planeEntity);
        this.flags = HeadingMapper.get(planeEntity);
        this.trajectory = TrajectoryMapper.get(planeEntity);
        this.ballistics = LiftMapper.get(planeEntity);
        this.stance = StanceMapper.get(planeEntity);
    }

    private void updateSpeed() {
        Body planeBody = this.bodyHolder.body;
        float rotationDeg = this.flags.angle;
        float angleOfAttackMax = this.trajectory.criticalAngle;
        float horizontalSpeed = planeBody.getLinearVelocity().x;
        // Only the horizontal velocity feeds speedSquared, so lift and drag ignore vertical speed.
        this.speedSquared = horizontalSpeed * horizontalSpeed;
        if (rotationDeg < this.trajectory.minAngle) {
            this.trajectory.lift = 0.0f;
        } else if (rotationDeg > this.trajectory.maxAngle) {
            this.trajectory.lift = 0.0f;
        } else {
            // lift coefficient rises with the angle up to the critical angle, then falls off
            if (rotationDeg > this.trajectory.criticalAngle) {
                // With criticalAngle 15 and an angle of 20: −(5 × 0.5) × 0.10966227 + 0.10966227 ×
                // 15 ≈ 1.371, and adding 0.5 gives 1.871. Past the critical angle the coefficient
                // falls at half the rate at which it rose.
                this.trajectory.liftCoefficient = ((-((rotationDeg - angleOfAttackMax) * 0.5f)) * 0.10966227f) + (0.10966227f * angleOfAttackMax);
            } else {
                this.trajectory.liftCoefficient = rotationDeg * 0.10966227f;
            }
            this.trajectory.liftCoefficient += 0.5f;
            this.trajectory.lift = (float) (((this.trajectory.liftCoefficient * this.trajectory.liftScale) * 0.5d) * this.speedSquared);
        }
    }

    private void updateHeading(float deltaTime) {
        Body planeBody = this.bodyHolder.body;
        float angularVelocity = planeBody.getAngularVelocity();
        // flags.angle must be refreshed here, before targetHeading reads it on the next line.
        this.flags.angle = planeBody.getAngle() * 57.295776f;
        float targetHeading = targetHeading(deltaTime);
        float rotationDeg = this.flags.angle;
        float torque = this.flags.torque;
        // A 1/60 share of the angular velocity, in degrees, is added to the current angle before
        // comparing with the target.
        float rotationDiff = targetHeading - (rotationDeg + (angularVelocity * 57.295776f / 60.0f));
        // The wrap keeps the difference within -180..180; only its sign is used, choosing plus or
        // minus flags.torque.
        while (rotationDiff < -180.0f) {
            rotationDiff += 360.0f;
        }
        while (rotationDiff > 180.0f) {
            rotationDiff -= 360.0f;
        }
        // With a target of 350 and an angle of 10, the difference is 340, which wraps to −20, so
        // −torque is applied. The true argument wakes the body.
        planeBody.applyTorque(rotationDiff < 0.0f ? -torque : torque, true);
    }

    private void updateThrust() {
        // Both parts are zeroed first so that thrust from an earlier frame never carries over
        // while the engine is off.
        this.stance.thrustY = 0.0f;
        this.stance.thrustX = 0.0f;
        if (this.stance.engineOn) {
            // At an angle of 90 degrees thrustX is about 0 and thrustY equals thrustPower.
            this.stance.thrustX = this.stance.thrustPower * MathUtils.cosDeg(this.flags.angle);
            this.stance.thrustY = this.stance.thrustPower * MathUtils.sinDeg(this.flags.angle);
        }
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        loadComponents(entity);
        // Order matters: heading refreshes flags.angle, speed sets speedSquared and
        // liftCoefficient, then lift and thrust use those before applyForces.
        updateHeading(deltaTime);
        updateSpeed();
        updateLift();
        updateThrust();
        applyForces();
    }

    /**
     * With turnSpeed 90 and a dT of 0.02 the turn is 1.8 degrees, so a clockwise turn from an
     * angle of 10 targets 8.2. When not turning it returns the current angle, so the heading
     * difference reduces to the angular-velocity term and the torque works against the spin.
     */
    public float targetHeading(float dT) {
        if (!this.flags.turning) {
            return this.flags.angle;
        }
        float angularTurn = this.flags.turnSpeed * dT;
        if (this.flags.clockwise) {
            return this.flags.angle - angularTurn;
        }
        return this.flags.angle + angularTurn;
    }
}
