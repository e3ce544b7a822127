// Stand-in for the engine's Color: r, g, b, a as fields a, b, c, d.
package b.b.b.x;

public class b_2 {
    public static final b_2 e = new b_2(1, 1, 1, 1);
    public float a, b, c, d;

    public b_2(float r, float g, float bl, float al) {
        a = r;
        b = g;
        c = bl;
        d = al;
    }
}
