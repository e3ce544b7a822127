package com.badlogic.gdx.utils.async;

/**
 * Represents a unit of work to be submitted to {@link AsyncExecutor}.
 *
 */
public interface AsyncTask<T> {
	/**
	 * Runs the work.
	 *
	 * @return the result of the work
	 */
	public T call();
}
