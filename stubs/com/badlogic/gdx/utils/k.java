// Stand-in for the engine's GdxRuntimeException.
package com.badlogic.gdx.utils;

public class k extends RuntimeException {
    public k(String message) {
        super(message);
    }

    public k(String message, Throwable cause) {
        super(message, cause);
    }

    public k(Throwable cause) {
        super(cause);
    }
}
