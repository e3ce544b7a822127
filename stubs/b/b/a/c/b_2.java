// Stand-in for Ashley's IteratingSystem: calls o(entity, dt) for each entity of its family.
package b.b.a.c;

import b.b.a.a.e;
import b.b.a.a.f;
import b.b.a.a.i;
import b.b.a.a.j;

public abstract class b_2 extends i {
    private final j family;
    private b.b.a.d.b_2<f> entities;

    public b_2(j family) {
        this.family = family;
    }

    @Override
    protected void addedToEngine(e engine) {
        entities = engine.i(family);
    }

    @Override
    public void n(float deltaTime) {
        for (int k = 0; k < entities.c(); k++) {
            o(entities.b(k), deltaTime);
        }
    }

    protected abstract void o(f entity, float deltaTime);
}
