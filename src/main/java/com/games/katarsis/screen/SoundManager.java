package com.games.katarsis.screen;

import b.b.b.q;

/**
 * Plays the UI sounds unless muted; the mute choice and other flags persist in one preferences
 * store.
 */
public class SoundManager {
	private b.b.b.u.b_2 touchSound;
	private b.b.b.u.b_2 slideSound;
	private b.b.b.u.b_2 beepSound;
	private b.b.b.u.b_2 gameOverSound;
	private b.b.b.u.b_2 levelEndSound;
	private q prefs;
	private boolean soundEnabled;

	public SoundManager(b.b.b.t.e assets) {
		prefs = b.b.b.i.a.m("mini-jet-airplane-prefs");
		// Defaults to on. It is read only here, so a mute made through another SoundManager
		// instance is not seen by this one.
		soundEnabled = prefs.b("sound", true);
		touchSound = assets.B("data/audio/effects/touch.ogg");
		slideSound = assets.B("data/audio/effects/slide.ogg");
		beepSound = assets.B("data/audio/effects/beep.ogg");
		gameOverSound = assets.B("data/audio/effects/game-over.ogg");
		levelEndSound = assets.B("data/audio/effects/level-end.ogg");
	}

	public void muteSound() {
		soundEnabled = false;
		prefs.a("sound", false);
		prefs.flush();
	}

	public void unmuteSound() {
		soundEnabled = true;
		prefs.a("sound", true);
		prefs.flush();
		// Played after enabling so the unmute itself is heard.
		playTouch();
	}

	public void playBeep() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		beepSound.I();
	}

	public void playGameOver() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		gameOverSound.I();
	}

	public void playLevelEnd() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		levelEndSound.I();
	}

	public void playSlide() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		slideSound.I();
	}

	public void playTouch() {
		// disable sounds if muted
		if (!soundEnabled)
			return;
		touchSound.I();
	}

	/**
	 * Only ever stores true, and getPreferenceFlag reads false for keys never set, so these are
	 * one-way flags sharing the store with "sound".
	 */
	public void setPreference(String key) {
		prefs.a(key, true);
		prefs.flush();
	}

	public boolean getPreferenceFlag(String key) {
		return prefs.b(key, false);
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}

}
