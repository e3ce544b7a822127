// Stand-in for the engine's Preferences: a named boolean store, written on flush.
package com.badlogic.gdx;

public interface Preferences {
    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defValue);

    boolean getBoolean(String key);

    void flush();
}
