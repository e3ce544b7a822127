// Stand-in for the engine's Button: up/down/checked drawables and a checked state that a click toggles.
package b.b.b.z.a.k;

import b.b.b.z.a.f;
import b.b.b.z.a.l.d;
import java.util.Map;

public class a_2 extends b.b.b.z.a.b_2 {
    private final d up;
    private boolean checked;

    public a_2(d up) {
        this(up, null, null);
    }

    public a_2(d up, d down) {
        this(up, down, null);
    }

    /** The pressed and checked drawables only change pixels, so they are not kept. */
    public a_2(d up, d down, d checked) {
        this.up = up;
        k(new b.b.b.z.a.l.c() {
            @Override
            public void l(f event, float x, float y) {
                m1(!i1());
            }
        });
    }

    public a_2(m skin, String style) {
        this(skin, skin.style("button", style));
    }

    a_2(m skin, Map<String, String> style) {
        this(skin.M(style.get("up")), skin.opt(style.get("down")), skin.opt(style.get("checked")));
    }

    public void m1(boolean checked) {
        this.checked = checked;
    }

    public boolean i1() {
        return checked;
    }

    @Override
    public float getPrefWidth() {
        return up.b();
    }

    @Override
    public float getPrefHeight() {
        return up.a();
    }
}
