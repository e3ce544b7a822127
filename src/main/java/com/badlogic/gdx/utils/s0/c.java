package com.badlogic.gdx.utils.s0;

/**
 * Represents a unit of work to be submitted to {@link a_2}.
 *
 */
public interface c<T> {
	/**
	 * Runs the work.
	 *
	 * @return the result of the work
	 */
	public T call();
}
