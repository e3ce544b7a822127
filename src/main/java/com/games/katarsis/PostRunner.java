package com.games.katarsis;

import com.games.katarsis.scheduling.Scheduler;
import com.badlogic.gdx.Gdx;

/**
 * A scheduler implementation that posts runnables to the application.
 *
 */
class PostRunner implements Scheduler {
	@Override
	public boolean isIdle() {
		// Always reports busy.
		return false;
	}

	@Override
	public void post(Runnable runnable) {
		// The runnable is posted to the application and runs later, not during this call.
		Gdx.app.postRunnable(runnable);
	}
}
