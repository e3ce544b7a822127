/*
 * Holds five UI sounds fetched from the AssetManager and a sound-enabled flag kept in preferences
 * under the key "sound", which defaults to on. Each play method returns early while muted; mute
 * and unmute write the flag and flush at once, so the choice survives restarts.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {
	private Sound touchSound;
	private Sound slideSound;
	private Sound beepSound;
	private Sound gameOverSound;
	private Sound levelEndSound;
	private Preferences prefs;
	private boolean soundEnabled;

	public SoundManager(AssetManager assets) {
		prefs = Gdx.app.getPreferences("mini-jet-airplane-prefs");
		soundEnabled = prefs.getBoolean("sound", true);
		// AssetManager.get throws if the asset is not loaded, so this class can only be built
		// after loading has finished.
		touchSound = assets.get("data/audio/effects/touch.ogg");
		slideSound = assets.get("data/audio/effects/slide.ogg");
		beepSound = assets.get("data/audio/effects/beep.ogg");
		gameOverSound = assets.get("data/audio/effects/game-over.ogg");
		levelEndSound = assets.get("data/audio/effects/level-end.ogg");
	}

	public void muteSound() {
		soundEnabled = false;
		prefs.putBoolean("sound", false);
		prefs.flush();
	}

	public void unmuteSound() {
		soundEnabled = true;
		prefs.putBoolean("sound", true);
		prefs.flush();
		// Played after enabling, so the confirming touch is heard.
		playTouch();
	}

	public void playBeep() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		beepSound.play();
	}

	public void playGameOver() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		gameOverSound.play();
	}

	public void playLevelEnd() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		levelEndSound.play();
	}

	public void playSlide() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		slideSound.play();
	}

	public void playTouch() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		touchSound.play();
	}

	/**
	 * Stores any named flag in the same preferences; getPreferenceFlag reads it back as false
	 * until it has been set.
	 */
	public void setPreference(String key) {
		prefs.putBoolean(key, true);
		prefs.flush();
	}

	public boolean getPreferenceFlag(String key) {
		return prefs.getBoolean(key, false);
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}

}
