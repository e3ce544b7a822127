// Stand-in for gdx-ai's DefaultStateMachine: a current and a global state for one owner.
package b.b.b.s.g;

public class a_2<E, S extends b_2<E>> implements c<E, S> {
    private final E owner;
    private S current;
    private final S global;

    public a_2(E owner, S initial, S global) {
        this.owner = owner;
        this.current = initial;
        this.global = global;
    }

    public void b() {
        if (global != null) global.a(owner);
        if (current != null) current.a(owner);
    }

    public void c(S state) {
        if (current != null) current.b(owner);
        current = state;
        current.c(owner);
    }
}
