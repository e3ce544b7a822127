// Stand-in for the engine's AsyncResult: the pending result of a task run by AsyncExecutor.
package com.badlogic.gdx.utils.async;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class AsyncResult<T> {
    private final Future<T> future;

    public AsyncResult(Future<T> future) {
        this.future = future;
    }

    public T get() {
        try {
            return future.get();
        } catch (InterruptedException ex) {
            return null;
        } catch (ExecutionException ex) {
            throw new GdxRuntimeException(ex.getCause());
        }
    }
}
