// Stand-in for the engine's Json under its real name: p plus fromJson.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

public class Json extends p {
    public <T> T fromJson(Class<T> type, FileHandle file) {
        return e(type, file);
    }
}
