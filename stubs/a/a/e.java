// Stand-in for the tween engine's TweenAccessor: b = getValues, a = setValues.
package a.a;

public interface e<T> {
    int b(T target, int tweenType, float[] returnValues);

    void a(T target, int tweenType, float[] newValues);
}
