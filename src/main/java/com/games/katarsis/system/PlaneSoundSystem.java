package com.games.katarsis.system;

import com.badlogic.gdx.math.f;
import com.badlogic.ashley.core.EntitySystem;

/**
 * Every event code returns true while sound is on, including codes with no case below; only
 * disabled sound returns false.
 */
public class PlaneSoundSystem extends EntitySystem implements b.b.b.s.h.f {

    private b.b.b.u.b_2 engineSound, engineOnSound, engineOffSound,
            backgroundSound, orangeSound, greenSound, touchSound, missSound;
    private b.b.b.u.b_2[] explosionSounds;

    private boolean soundEnabled;
    private b.b.b.q prefs;

    public PlaneSoundSystem(b.b.b.t.e assets) {
        engineOnSound = assets.B("data/audio/effects/engine-on.ogg");
        engineOffSound = assets.B("data/audio/effects/engine-off.ogg");
        explosionSounds = new b.b.b.u.b_2[3];
        explosionSounds[0] = assets.B("data/audio/effects/explosion1.ogg");
        explosionSounds[1] = assets.B("data/audio/effects/explosion2.ogg");
        explosionSounds[2] = assets.B("data/audio/effects/explosion3.ogg");
        greenSound = assets.B("data/audio/effects/green.ogg");
        orangeSound = assets.B("data/audio/effects/orange.ogg");
        touchSound = assets.B("data/audio/effects/touch.ogg");
        missSound = assets.B("data/audio/effects/miss.ogg");
        engineSound = assets.B("data/audio/effects/engine.ogg");
        backgroundSound = assets.B("data/audio/effects/background.ogg");

        // The "sound" preference defaults to true when unset, so a first run calls startBackground
        // here.
        prefs = b.b.b.i.a.m("mini-jet-airplane-prefs");
        soundEnabled = prefs.b("sound", true);
        if (soundEnabled) {
            startBackground();
        }
    }

    private void startBackground() {
        backgroundSound.I();
        backgroundSound.N();
    }

    private void stopEngine() {
        engineSound.s();
    }

    @Override
    public boolean d(b.b.b.s.h.d event) {
        if (!soundEnabled) {
            return false;
        }
        switch (event.c) {
            case 202:
                // pick one of the three explosion sounds at random
                int ndx = f.j(2);
                explosionSounds[ndx].I();
                // This is the same call stopEngine makes, so an explosion also ends the engine
                // sound.
                engineSound.s();
                return true;
            case 203:
                orangeSound.I();
                return true;
            case 204:
                greenSound.I();
                return true;
            case 205:
                touchSound.I();
                return true;
            case 206:
                missSound.K(0.6f);
                return true;
        }
        return true;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
    }

    public void refreshSoundOff() {
        // Re-reads the preference without a default and calls stopSounds whatever value it holds.
        soundEnabled = prefs.c("sound");
        stopSounds();
    }

    public void refreshSoundOn() {
        // startBackground runs even when the re-read preference is false.
        soundEnabled = prefs.c("sound");
        startBackground();
    }

    public void stopSounds() {
        backgroundSound.s();
        stopEngine();
    }
}
