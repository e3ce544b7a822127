// Stand-in for gdx-ai's Telegraph: receives telegrams.
package b.b.b.s.h;

public interface f {
    boolean d(d telegram);
}
