package com.badlogic.gdx.utils.s0;

import com.badlogic.gdx.utils.h;
import com.badlogic.gdx.utils.k;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a fixed pool of daemon threads.
 * <p/>
 * Submitting does not block; the returned {@link b_2} holds the result.
 */
public class a_2 implements h {
	private final ExecutorService a;

	public a_2(int poolSize, final String name) {
		// Every thread in the pool gets the same name. The threads are daemons, so they never keep
		// the JVM alive on their own.
		this.a = Executors.newFixedThreadPool(poolSize, new ThreadFactory() {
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
	public void a() {
		this.a.shutdown();
		try {
			// Waits with no practical time limit, so this blocks until the last running task
			// returns.
			this.a.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			// An interrupt ends the wait early. Tasks may still be running when this is thrown.
			throw new k("Couldn't shutdown loading thread", e);
		}
	}

	/**
	 * Submits the given {@link c} to the thread pool.
	 *
	 * @param task the task to run
	 * @return the pending result of the task
	 */
	public <T> b_2<T> l(final c<T> task) {
		// Checked before submitting so a disposed pool fails with this message rather than the
		// executor's own rejection.
		if (this.a.isShutdown()) {
			throw new k("Cannot run tasks on an executor that has been shutdown (disposed)");
		}
		// Adapts c to Callable so that submit returns a Future, which b_2 wraps.
		Callable<T> callable = new Callable<T>() {
			@Override
			public T call() {
				return task.call();
			}
		};
		return new b_2<T>(this.a.submit(callable));
	}
}
