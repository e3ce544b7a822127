// Stand-in for gdx-ai's State: enter, update, exit and onMessage.
package b.b.b.s.g;

public interface b_2<E> {
    void c(E entity);

    void a(E entity);

    void b(E entity);

    boolean d(E entity, b.b.b.s.h.d telegram);
}
