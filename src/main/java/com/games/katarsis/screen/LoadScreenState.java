package com.games.katarsis.screen;

/**
 * Each state's c runs on entry and its a on each update, and the defaults below do nothing.
 * LoadScreen moves through LOADING_LOGO, LOGO_DELAY, TRANSITION and HEADPHONES in that order.
 */
public enum LoadScreenState implements b.b.b.s.g.b_2<LoadScreen> {

	LOADING_LOGO() {
		@Override
		public void a(LoadScreen screen) {
			screen.checkAssetsLoaded();
		}
	},

	LOGO_DELAY() {
		@Override
		public void c(LoadScreen screen) {
			screen.startLogoTimer();
		}

		@Override
		public void a(LoadScreen screen) {
			screen.updateLogoDelay();
		}
	},

	TRANSITION() {
		@Override
		public void c(LoadScreen screen) {
			screen.startTransitionAnimation();
		}

		@Override
		public void a(LoadScreen screen) {
			screen.updateTransition();
		}
	},

	HEADPHONES() {
		@Override
		public void c(LoadScreen screen) {
			screen.startHeadphonesTimer();
		}

		@Override
		public void a(LoadScreen screen) {
			screen.goToMainMenu();
		}
	},

	/**
	 * No transition ever targets GLOBAL; LoadScreen passes it as the second state, and it checks
	 * the back key on every step.
	 */
	GLOBAL() {
		@Override
		public void a(LoadScreen screen) {
			screen.handleBackPress();
		}
	};

	// on enter
	@Override
	public void c(LoadScreen entity) {

	}

	// on update
	@Override
	public void a(LoadScreen entity) {

	}

	// on exit
	@Override
	public void b(LoadScreen entity) {

	}

	// message handling
	@Override
	public boolean d(LoadScreen entity, b.b.b.s.h.d telegram) {
		return false;
	}

}
