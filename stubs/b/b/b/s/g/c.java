// Stand-in for gdx-ai's StateMachine: update and changeState.
package b.b.b.s.g;

public interface c<E, S extends b_2<E>> {
    void b();

    void c(S state);
}
