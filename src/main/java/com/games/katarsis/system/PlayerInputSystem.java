/*
 * Turns keyboard events into plane control by writing to the plane's Flags and Stance components
 * and its Visual particle effect, which FlightModelSystem and FireEffectSystem read on their next
 * update. bindComponents must run first, because every key handler uses the references it stores.
 * Throttle changes are also sent through the MessageManager as codes 200 and 201. One key toggles
 * debug drawing in SmokeTrailSystem and another toggles PhysicsStepSystem. Touch, scroll and mouse
 * events are declined by returning false.
 */
package com.games.katarsis.system;

import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.TouchTracker;
import com.games.katarsis.component.Trajectory;
import com.games.katarsis.component.Visual;
import com.games.katarsis.FireMapper;
import com.games.katarsis.HeadingMapper;
import com.games.katarsis.mapper.StanceMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ai.msg.MessageDispatcher;
import com.badlogic.gdx.ai.msg.MessageManager;

public class PlayerInputSystem extends EntitySystem implements InputProcessor {
    private MessageDispatcher eventBus = MessageManager.getInstance();
    private Flags flags;
    private Stance thrustState;
    private Visual fireEffect;

    private void toggleDebugDraw() {
        getEngine().getSystem(SmokeTrailSystem.class).toggleDebugDraw();
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Key codes follow libGDX Input.Keys: 31 is C, 32 is D, 33 is E, 62 is SPACE and 30 is B.
        // Releasing D or E stops any turn, including one started by the other key.
        if (keycode == 31) {
            toggleDebugDraw();
        } else if (keycode == 32 || keycode == 33) {
            stopTurning();
        } else if (keycode == 62) {
            throttleDown();
        } else if (keycode == 30) {
            togglePhysics();
        }
        // Every key release is reported as handled, even one that is not mapped.
        return true;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == 62) {
            throttleUp();
        } else if (keycode == 33) {
            turnLeft();
        } else if (keycode == 32) {
            turnRight();
        } else {
            // Pressing any key other than SPACE, E or D, including C and B, cancels a turn.
            stopTurning();
        }
        return true;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public void stopTurning() {
        this.flags.turning = false;
    }

    public void turnLeft() {
        this.flags.turning = true;
        // Setting clockwise to false makes FlightModelSystem.targetHeading add the turn, which
        // raises the angle.
        this.flags.clockwise = false;
    }

    public void bindComponents() {
        // Requiring TouchTracker makes this family narrower than the one FlightModelSystem
        // iterates; first() takes whichever match comes first.
        Entity plane = getEngine().getEntitiesFor(Family.all(Trajectory.class, Ballistics.class,
                Flags.class, Stance.class, BodyHolder.class, TouchTracker.class).get()).first();
        this.flags = HeadingMapper.get(plane);
        this.thrustState = StanceMapper.get(plane);
        this.fireEffect = FireMapper.get(plane);
    }

    public void turnRight() {
        this.flags.turning = true;
        this.flags.clockwise = true;
    }

    public void throttleUp() {
        // engineOn drives thrust in FlightModelSystem and aiming of the flame in FireEffectSystem.
        this.thrustState.engineOn = true;
        this.fireEffect.effect.start();
        this.eventBus.dispatchMessage(200);
    }

    public void throttleDown() {
        this.thrustState.engineOn = false;
        // allowCompletion lets the emitters finish their current particles instead of cutting the
        // flame off.
        this.fireEffect.effect.allowCompletion();
        this.eventBus.dispatchMessage(201);
    }

    public void togglePhysics() {
        PhysicsStepSystem pss = getEngine().getSystem(PhysicsStepSystem.class);
        // Passes the negation of checkProcessing() to setProcessing, so each call reverses the previous one.
        pss.setProcessing(!pss.checkProcessing());
    }
}
