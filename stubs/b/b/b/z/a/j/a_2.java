// Stand-in for the engine's Actions: factory of the alpha actions the screens use.
package b.b.b.z.a.j;

public class a_2 {
    public static b.b.b.z.a.a_2 b(float alpha) {
        return new b.b.b.z.a.a_2(alpha, 0);
    }

    public static b.b.b.z.a.a_2 c(float alpha, float duration) {
        return new b.b.b.z.a.a_2(alpha, duration);
    }
}
