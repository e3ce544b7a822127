/*
 * Plays sound effects in answer to MessageManager codes and runs a looping background track. The
 * constructor fetches each clip from an AssetManager that must already have loaded it. It then
 * reads the "sound" preference, which defaults to true, and starts the background if that
 * preference is on. handleMessage maps codes 202 to 206 to clips and does nothing while sound is
 * off. refreshSoundOff and refreshSoundOn reread the preference and stop or start the audio.
 */
package com.games.katarsis.system;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.ai.msg.Telegraph;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class PlaneSoundSystem extends EntitySystem implements Telegraph {

    private Sound engineSound, engineOnSound, engineOffSound,
            backgroundSound, orangeSound, greenSound, touchSound, missSound;
    private Sound[] explosionSounds;

    private boolean soundEnabled;
    private Preferences prefs;

    public PlaneSoundSystem(AssetManager assets) {
        engineOnSound = assets.get("data/audio/effects/engine-on.ogg");
        engineOffSound = assets.get("data/audio/effects/engine-off.ogg");
        explosionSounds = new Sound[3];
        explosionSounds[0] = assets.get("data/audio/effects/explosion1.ogg");
        explosionSounds[1] = assets.get("data/audio/effects/explosion2.ogg");
        explosionSounds[2] = assets.get("data/audio/effects/explosion3.ogg");
        greenSound = assets.get("data/audio/effects/green.ogg");
        orangeSound = assets.get("data/audio/effects/orange.ogg");
        touchSound = assets.get("data/audio/effects/touch.ogg");
        missSound = assets.get("data/audio/effects/miss.ogg");
        engineSound = assets.get("data/audio/effects/engine.ogg");
        backgroundSound = assets.get("data/audio/effects/background.ogg");

        prefs = Gdx.app.getPreferences("mini-jet-airplane-prefs");
        soundEnabled = prefs.getBoolean("sound", true);
        if (soundEnabled) {
            startBackground();
        }
    }

    private void startBackground() {
        backgroundSound.play();
        backgroundSound.loop();
    }

    private void stopEngine() {
        engineSound.stop();
    }

    @Override
    public boolean handleMessage(Telegram event) {
        // Returning false reports the message as unhandled while sound is off.
        if (!soundEnabled) {
            return false;
        }
        switch (event.message) {
            case 202:
                // pick one of the three explosion sounds at random
                int ndx = MathUtils.random(2);
                // MathUtils.random(2) is inclusive, returning 0, 1 or 2, which matches the three
                // slots of explosionSounds.
                explosionSounds[ndx].play();
                // Code 202 also stops the engine loop.
                engineSound.stop();
                return true;
            case 203:
                orangeSound.play();
                return true;
            case 204:
                greenSound.play();
                return true;
            case 205:
                touchSound.play();
                return true;
            case 206:
                missSound.play(0.6f);
                return true;
        }
        // Other codes, such as the 200 and 201 that PlayerInputSystem sends, play nothing but
        // still return true.
        return true;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
    }

    public void refreshSoundOff() {
        // getBoolean without a default gives false when the key is missing.
        soundEnabled = prefs.getBoolean("sound");
        stopSounds();
    }

    public void refreshSoundOn() {
        soundEnabled = prefs.getBoolean("sound");
        // The background starts whatever value was just read; handleMessage then follows that
        // value.
        startBackground();
    }

    public void stopSounds() {
        backgroundSound.stop();
        stopEngine();
    }
}
