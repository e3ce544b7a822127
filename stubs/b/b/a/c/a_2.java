// Stand-in for Ashley's IntervalSystem: calls o() once per elapsed interval.
package b.b.a.c;

import b.b.a.a.i;

public abstract class a_2 extends i {
    private final float interval;
    private float elapsed;

    public a_2(float interval) {
        this.interval = interval;
    }

    @Override
    public void n(float deltaTime) {
        elapsed += deltaTime;
        while (elapsed >= interval) {
            elapsed -= interval;
            o();
        }
    }

    protected abstract void o();
}
