// Stand-in for the tween engine's Linear equation: a = Linear.INOUT.
package a.a.k;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Linear;

public final class b_2 {
    public static final TweenEquation a = Linear.INOUT;
}
