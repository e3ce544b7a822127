// Stand-in for Ashley's SortedIteratingSystem: iterates its family sorted, re-sorting after changes.
package b.b.a.c;

import b.b.a.a.e;
import b.b.a.a.f;
import b.b.a.a.g;
import b.b.a.a.i;
import b.b.a.a.j;
import java.util.ArrayList;
import java.util.Comparator;

public abstract class c extends i implements g {
    private final j family;
    private final Comparator<f> comparator;
    private final ArrayList<f> sorted = new ArrayList<>();
    private b.b.a.d.b_2<f> entities;
    private boolean dirty;

    public c(j family, Comparator<f> comparator) {
        this.family = family;
        this.comparator = comparator;
    }

    @Override
    protected void addedToEngine(e engine) {
        entities = engine.i(family);
        engine.f(family, this);
        dirty = true;
    }

    @Override
    public void e(f entity) {
        dirty = true;
    }

    @Override
    public void a(f entity) {
        dirty = true;
    }

    @Override
    public void n(float deltaTime) {
        if (dirty) {
            sorted.clear();
            for (f x : entities) {
                sorted.add(x);
            }
            sorted.sort(comparator);
            dirty = false;
        }
        for (int k = 0; k < sorted.size(); k++) {
            o(sorted.get(k), deltaTime);
        }
    }

    protected abstract void o(f entity, float deltaTime);
}
