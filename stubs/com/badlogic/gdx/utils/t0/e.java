// Stand-in for the engine's ReflectionException.
package com.badlogic.gdx.utils.t0;

public class e extends Exception {
    public e(String message, Throwable cause) {
        super(message, cause);
    }
}
