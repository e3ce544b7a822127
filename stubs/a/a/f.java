// Stand-in for the tween engine's TweenCallback: onEvent, called on COMPLETE.
package a.a;

public interface f {
    void a(int type, a_2<?> source);
}
