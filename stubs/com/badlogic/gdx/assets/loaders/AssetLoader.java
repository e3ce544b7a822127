// Stand-in for the engine's AssetLoader: makes an asset from its file name (run on the loading thread).
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public interface AssetLoader {
    Object load(String fileName, AssetLoaderParameters params);

    static FileHandle check(FileHandle file) {
        if (!file.exists()) {
            throw new GdxRuntimeException("File not found: " + file.path());
        }
        return file;
    }
}
