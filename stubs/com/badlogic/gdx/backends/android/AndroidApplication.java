// Stand-in for the engine's AndroidApplication: an Activity that hosts the listener and runs its frames.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import java.util.ArrayList;
import java.util.function.Consumer;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> runnables = new ArrayList<>();
    private final ArrayList<Consumer<InputProcessor>> events = new ArrayList<>();
    private ApplicationListener listener;
    private InputProcessor processor;
    private boolean catchBack, resumed;
    private long lastFrame;
    private float delta;

    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            ArrayList<Runnable> posted;
            synchronized (runnables) {
                posted = new ArrayList<>(runnables);
                runnables.clear();
            }
            for (Runnable r : posted) r.run();
            ArrayList<Consumer<InputProcessor>> input = new ArrayList<>(events);
            events.clear();
            for (Consumer<InputProcessor> e : input) if (processor != null) e.accept(processor);
            listener.render();
            // Frames run on the main thread, posted about every 16 ms through the handler, unlike
            // libGDX, which renders on a separate GL thread.
            if (!isFinishing()) handler.postDelayed(this, 16);
        }
    };

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        FileHandle.localRoot = getFilesDir();
        Gdx.app = new App();
        Gdx.graphics = new Graphics();
        Gdx.input = new Input() {
            public void setCatchBackKey(boolean catchBack) { AndroidApplication.this.catchBack = catchBack; }
            public void setInputProcessor(InputProcessor processor) { AndroidApplication.this.processor = processor; }
            public InputProcessor getInputProcessor() { return processor; }
        };
        Gdx.files = new Files() {
            public FileHandle internal(String path) { return new FileHandle(path, false); }
            public FileHandle local(String path) { return new FileHandle(path, true); }
        };
        // These GL calls do nothing, unlike libGDX, whose GL20 passes them to OpenGL ES, so
        // nothing is ever cleared.
        Gdx.gl = new GL20() {
            public void glClearColor(float red, float green, float blue, float alpha) {}
            public void glClear(int mask) {}
        };
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = new View(this);
        view.setOnTouchListener((v, e) -> touch(e));
        setContentView(view);
        listener.create();
        // The listener is resized only here, once, unlike libGDX, which calls resize again
        // whenever the surface size changes.
        listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public ApplicationListener getApplicationListener() {
        return listener;
    }

    private boolean touch(MotionEvent e) {
        int action = e.getActionMasked(), index = e.getActionIndex();
        for (int p = 0; p < e.getPointerCount(); p++) {
            int x = (int) e.getX(p), y = (int) e.getY(p), id = e.getPointerId(p);
            if (action == MotionEvent.ACTION_MOVE) {
                events.add(in -> in.touchDragged(x, y, id));
            } else if (p == index) {
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                    events.add(in -> in.touchDown(x, y, id, 0));
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                        || action == MotionEvent.ACTION_CANCEL) {
                    events.add(in -> in.touchUp(x, y, id, 0));
                }
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        events.add(in -> in.keyDown(keyCode));
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        events.add(in -> in.keyUp(keyCode));
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumed) listener.resume();
        resumed = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        listener.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        listener.dispose();
        super.onDestroy();
    }

    private class App implements Application {
        public Application.ApplicationType getType() { return Application.ApplicationType.Android; }

        public void log(String tag, String message) { Log.i(tag, message); }

        public void exit() { finish(); }

        public Preferences getPreferences(String name) { return new Prefs(getSharedPreferences(name, MODE_PRIVATE)); }

        public void postRunnable(Runnable runnable) {
            synchronized (runnables) {
                runnables.add(runnable);
            }
        }
    }

    private class Graphics implements com.badlogic.gdx.Graphics {
        private DisplayMetrics metrics() { return getResources().getDisplayMetrics(); }

        /**
         * Width and height come from the display metrics, not from the drawing surface that libGDX
         * reports.
         */
        public int getWidth() { return metrics().widthPixels; }

        public int getHeight() { return metrics().heightPixels; }

        public float getDensity() { return metrics().density; }

        public float getPpiX() { return metrics().xdpi; }

        public float getPpiY() { return metrics().ydpi; }

        public float getDeltaTime() { return delta; }
    }

    private static class Prefs implements Preferences {
        private final SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        Prefs(SharedPreferences prefs) { this.prefs = prefs; }

        public void putBoolean(String key, boolean value) {
            if (editor == null) editor = prefs.edit();
            editor.putBoolean(key, value);
        }

        public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

        public boolean getBoolean(String key) { return prefs.getBoolean(key, false); }

        public void flush() {
            if (editor != null) editor.commit();
            editor = null;
        }
    }
}
