// Stand-in for Ashley's EntityListener: a = entityRemoved, e = entityAdded.
package b.b.a.a;

public interface g {
    void a(f entity);

    void e(f entity);
}
