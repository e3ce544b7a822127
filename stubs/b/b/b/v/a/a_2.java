// Stand-in for the engine's AndroidApplication: an Activity that hosts the listener and runs its frames.
package b.b.b.v.a;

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
import b.b.b.d;
import b.b.b.i;
import b.b.b.n;
import b.b.b.q;
import java.util.ArrayList;
import java.util.function.Consumer;

public class a_2 extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> runnables = new ArrayList<>();
    private final ArrayList<Consumer<n>> events = new ArrayList<>();
    private d listener;
    private n processor;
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
            ArrayList<Consumer<n>> input = new ArrayList<>(events);
            events.clear();
            for (Consumer<n> e : input) if (processor != null) e.accept(processor);
            listener.f();
            if (!isFinishing()) handler.postDelayed(this, 16);
        }
    };

    public void F(d listener, c config) {
        this.listener = listener;
        b.b.b.w.a_2.localRoot = getFilesDir();
        i.a = new App();
        i.b = new Graphics();
        i.d = new b.b.b.k() {
            public void a(boolean catchBack) { a_2.this.catchBack = catchBack; }
            public void d(n processor) { a_2.this.processor = processor; }
            public n f() { return processor; }
        };
        i.e = new b.b.b.g() {
            public b.b.b.w.a_2 c(String path) { return new b.b.b.w.a_2(path, false); }
            public b.b.b.w.a_2 f(String path) { return new b.b.b.w.a_2(path, true); }
        };
        i.f = new b.b.b.x.f() {
            public void z(float red, float green, float blue, float alpha) {}
            public void Z(int mask) {}
        };
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = new View(this);
        view.setOnTouchListener((v, e) -> touch(e));
        setContentView(view);
        listener.e();
        listener.resize(i.b.b(), i.b.c());
    }

    public d getApplicationListener() {
        return listener;
    }

    private boolean touch(MotionEvent e) {
        int action = e.getActionMasked(), index = e.getActionIndex();
        for (int p = 0; p < e.getPointerCount(); p++) {
            int x = (int) e.getX(p), y = (int) e.getY(p), id = e.getPointerId(p);
            if (action == MotionEvent.ACTION_MOVE) {
                events.add(in -> in.M(x, y, id));
            } else if (p == index) {
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                    events.add(in -> in.B(x, y, id, 0));
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                        || action == MotionEvent.ACTION_CANCEL) {
                    events.add(in -> in.q(x, y, id, 0));
                }
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        events.add(in -> in.p(keyCode));
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        events.add(in -> in.R(keyCode));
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

    private class App implements b.b.b.c {
        public b.b.b.c.a_2 f() { return b.b.b.c.a_2.Android; }

        public void k(String tag, String message) { Log.i(tag, message); }

        public void l() { finish(); }

        public q m(String name) { return new Prefs(getSharedPreferences(name, MODE_PRIVATE)); }

        public void p(Runnable runnable) {
            synchronized (runnables) {
                runnables.add(runnable);
            }
        }
    }

    private class Graphics implements b.b.b.j {
        private DisplayMetrics metrics() { return getResources().getDisplayMetrics(); }

        public int b() { return metrics().widthPixels; }

        public int c() { return metrics().heightPixels; }

        public float i() { return metrics().density; }

        public float l() { return metrics().xdpi; }

        public float m() { return metrics().ydpi; }

        public float getDeltaTime() { return delta; }
    }

    private static class Prefs implements q {
        private final SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        Prefs(SharedPreferences prefs) { this.prefs = prefs; }

        public void a(String key, boolean value) {
            if (editor == null) editor = prefs.edit();
            editor.putBoolean(key, value);
        }

        public boolean b(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

        public boolean c(String key) { return prefs.getBoolean(key, false); }

        public void flush() {
            if (editor != null) editor.commit();
            editor = null;
        }
    }
}
