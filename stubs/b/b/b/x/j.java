// Stand-in for the engine's OrthographicCamera: orthographic projection scaled by zoom m.
package b.b.b.x;

import com.badlogic.gdx.math.Matrix4;

public class j extends a_2 {
    public float m = 1;

    @Override
    public void c() {
        d.setToOrtho(m * -j / 2, m * j / 2, m * -k / 2, m * k / 2, 0, 100);
        view.o(a, tmp.n(a).b(b_4), c);
        f.k(d);
        Matrix4.f(f.a, view.a);
        inv.k(f).inv();
        l.update(inv);
    }
}
