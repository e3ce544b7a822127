// Stand-in for the engine's Json under its real name: p plus fromJson.
package com.badlogic.gdx.utils;

public class Json extends p {
    public <T> T fromJson(Class<T> type, b.b.b.w.a_2 file) {
        return e(type, file);
    }
}
