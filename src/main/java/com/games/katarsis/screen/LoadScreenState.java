package com.games.katarsis.screen;

import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.Telegram;

/**
 * Each state's enter runs on entry and its update on each update, and the defaults below do nothing.
 * LoadScreen moves through LOADING_LOGO, LOGO_DELAY, TRANSITION and HEADPHONES in that order.
 */
public enum LoadScreenState implements State<LoadScreen> {

	LOADING_LOGO() {
		@Override
		public void update(LoadScreen screen) {
			screen.checkAssetsLoaded();
		}
	},

	LOGO_DELAY() {
		@Override
		public void enter(LoadScreen screen) {
			screen.startLogoTimer();
		}

		@Override
		public void update(LoadScreen screen) {
			screen.updateLogoDelay();
		}
	},

	TRANSITION() {
		@Override
		public void enter(LoadScreen screen) {
			screen.startTransitionAnimation();
		}

		@Override
		public void update(LoadScreen screen) {
			screen.updateTransition();
		}
	},

	HEADPHONES() {
		@Override
		public void enter(LoadScreen screen) {
			screen.startHeadphonesTimer();
		}

		@Override
		public void update(LoadScreen screen) {
			screen.goToMainMenu();
		}
	},

	/**
	 * No transition ever targets GLOBAL; LoadScreen passes it as the second state, and it checks
	 * the back key on every step.
	 */
	GLOBAL() {
		@Override
		public void update(LoadScreen screen) {
			screen.handleBackPress();
		}
	};

	// on enter
	@Override
	public void enter(LoadScreen entity) {

	}

	// on update
	@Override
	public void update(LoadScreen entity) {

	}

	// on exit
	@Override
	public void exit(LoadScreen entity) {

	}

	// message handling
	@Override
	public boolean onMessage(LoadScreen entity, Telegram telegram) {
		return false;
	}

}
