// Stand-in for the engine's InputEvent: tells a listener which actor it is attached to.
package b.b.b.z.a;

public class f {
    private final b_2 listenerActor;

    f(b_2 listenerActor) {
        this.listenerActor = listenerActor;
    }

    public b_2 c() {
        return listenerActor;
    }
}
