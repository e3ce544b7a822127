// Stand-in for the engine's Application: platform services (type, log, exit, preferences, post).
package com.badlogic.gdx;

public interface Application {
    ApplicationType getType();

    void log(String tag, String message);

    void exit();

    Preferences getPreferences(String name);

    void postRunnable(Runnable runnable);

    enum ApplicationType { Android, Desktop }
}
