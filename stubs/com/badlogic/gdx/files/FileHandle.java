// Stand-in for the engine's FileHandle: an internal (class path) or local (files dir) file.
package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    public static File localRoot;
    private final String path;
    private final boolean local;

    public FileHandle(String path, boolean local) {
        this.path = path;
        this.local = local;
    }

    public String path() {
        return path;
    }

    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String nameWithoutExtension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String extension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public FileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new FileHandle(slash < 0 ? "" : path.substring(0, slash), local);
    }

    public FileHandle child(String name) {
        return new FileHandle(path.isEmpty() ? name : path + "/" + name, local);
    }

    public FileHandle sibling(String name) {
        return parent().child(name);
    }

    private File file() {
        return new File(localRoot, path);
    }

    public boolean exists() {
        // Internal files are class-loader resources here, unlike libGDX on Android, which reads
        // them from the app's assets.
        return local ? file().exists() : FileHandle.class.getClassLoader().getResource(path) != null;
    }

    public InputStream read() {
        InputStream in = null;
        try {
            in = local ? new FileInputStream(file()) : FileHandle.class.getClassLoader().getResourceAsStream(path);
        } catch (FileNotFoundException e) {
        }
        if (in == null) throw new GdxRuntimeException("File not found: " + path + (local ? " (local)" : " (internal)"));
        return in;
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void writeString(String text, boolean append) {
        // Writing goes under the local root even for an internal handle, unlike libGDX, which
        // throws when asked to write an internal file.
        File f = file();
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new GdxRuntimeException("Error writing file: " + path, e);
        }
    }
}
