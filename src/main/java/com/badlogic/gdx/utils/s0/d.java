package com.badlogic.gdx.utils.s0;

/** Utilities related to behavior of threads.
 * 
 */
public class d {

	/** Yields the current thread. */
	public static void a () {
		// Only a hint to the scheduler. The thread may keep running at once.
		Thread.yield();
	}

}
