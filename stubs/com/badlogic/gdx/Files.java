// Stand-in for the engine's Files: internal (class path) and local (files dir) handles.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle internal(String path);

    FileHandle local(String path);
}
