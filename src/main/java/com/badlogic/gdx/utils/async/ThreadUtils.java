package com.badlogic.gdx.utils.async;

/** Utilities related to behavior of threads.
 * 
 */
public class ThreadUtils {

	/** Yields the current thread. */
	public static void yield () {
		// Only a hint to the scheduler. The thread may keep running at once.
		Thread.yield();
	}

}
