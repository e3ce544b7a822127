// Stand-in for the tween engine's BaseTween: wraps a served aurelienribon BaseTween.
package a.a;

import aurelienribon.tweenengine.BaseTween;

public abstract class a_2<T> {
    private final BaseTween<?> tween;

    a_2(BaseTween<?> tween) {
        this.tween = tween;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T c(float delay) {
        tween.delay(delay);
        return self();
    }

    public T r(int count, float delay) {
        tween.repeat(count, delay);
        return self();
    }

    public T t(f callback) {
        tween.setCallback((type, source) -> callback.a(type, this));
        return self();
    }

    public T v(h manager) {
        tween.start(manager.manager);
        return self();
    }
}
