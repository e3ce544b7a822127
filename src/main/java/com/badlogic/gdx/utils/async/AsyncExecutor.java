package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a fixed pool of daemon threads.
 * <p/>
 * Submitting does not block; the returned {@link AsyncResult} holds the result.
 */
public class AsyncExecutor implements Disposable {
	private final ExecutorService executor;

	public AsyncExecutor(int poolSize, final String name) {
		// Every thread in the pool gets the same name. The threads are daemons, so they never keep
		// the JVM alive on their own.
		this.executor = Executors.newFixedThreadPool(poolSize, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, name);
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	/**
	 * Shuts the pool down and waits until all submitted tasks have finished.
	 */
	@Override
	public void dispose() {
		this.executor.shutdown();
		try {
			// Waits with no practical time limit, so this blocks until the last running task
			// returns.
			this.executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			// An interrupt ends the wait early. Tasks may still be running when this is thrown.
			throw new GdxRuntimeException("Couldn't shutdown loading thread", e);
		}
	}

	/**
	 * Submits the given {@link AsyncTask} to the thread pool.
	 *
	 * @param task the task to run
	 * @return the pending result of the task
	 */
	public <T> AsyncResult<T> submit(final AsyncTask<T> task) {
		// Checked before submitting so a disposed pool fails with this message rather than the
		// executor's own rejection.
		if (this.executor.isShutdown()) {
			throw new GdxRuntimeException("Cannot run tasks on an executor that has been shutdown (disposed)");
		}
		// Adapts the task to Callable so that submit returns a Future, which AsyncResult wraps.
		Callable<T> callable = new Callable<T>() {
			@Override
			public T call() {
				return task.call();
			}
		};
		return new AsyncResult<T>(this.executor.submit(callable));
	}
}
