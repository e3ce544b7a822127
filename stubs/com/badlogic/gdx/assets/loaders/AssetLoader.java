// Stand-in for the engine's AssetLoader: makes an asset from its file name (run on the loading thread).
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.files.FileHandle;

public interface AssetLoader {
    Object load(String fileName, AssetLoaderParameters params);

    static FileHandle check(FileHandle file) {
        if (!file.exists()) {
            throw new com.badlogic.gdx.utils.k("File not found: " + file.path());
        }
        return file;
    }
}
