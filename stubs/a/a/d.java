// Stand-in for the tween engine's Tween: wraps a served Tween; accessors are registered as adapters.
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenPath;

public final class d extends a_2<d> {
    final Tween tween;

    private d(Tween tween) {
        super(tween);
        this.tween = tween;
    }

    public static void G(int limit) {
        Tween.setWaypointsLimit(limit);
    }

    @SuppressWarnings("unchecked")
    public static void F(Class<?> type, e<?> accessor) {
        e<Object> acc = (e<Object>) accessor;
        Tween.registerAccessor(type, new TweenAccessor<Object>() {
            @Override
            public int getValues(Object target, int tweenType, float[] values) {
                return acc.b(target, tweenType, values);
            }

            @Override
            public void setValues(Object target, int tweenType, float[] values) {
                acc.a(target, tweenType, values);
            }
        });
    }

    public static d M(Object target, int tweenType, float duration) {
        return new d(Tween.to(target, tweenType, duration));
    }

    public d I(float v) {
        tween.target(v);
        return this;
    }

    public d J(float v1, float v2) {
        tween.target(v1, v2);
        return this;
    }

    public d N(float v1, float v2) {
        tween.waypoint(v1, v2);
        return this;
    }

    public d C(TweenEquation equation) {
        tween.ease(equation);
        return this;
    }

    public d E(TweenPath path) {
        tween.path(path);
        return this;
    }
}
