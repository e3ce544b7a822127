// Stand-in for gdx-ai's MessageManager: the shared MessageDispatcher.
package b.b.b.s.h;

public class b_2 extends a_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 i() {
        return INSTANCE;
    }
}
