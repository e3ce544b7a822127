// Stand-in for the engine's AsyncResult: the pending result of a task run by s0.a_2.
package com.badlogic.gdx.utils.s0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import com.badlogic.gdx.utils.k;

public class b_2<T> {
    private final Future<T> future;

    public b_2(Future<T> future) {
        this.future = future;
    }

    public T get() {
        try {
            return future.get();
        } catch (InterruptedException ex) {
            return null;
        } catch (ExecutionException ex) {
            throw new k(ex.getCause());
        }
    }
}
