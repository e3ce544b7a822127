// Stand-in for the tween engine's Elastic equations: e = Elastic.OUT.
package a.a.k;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Elastic;

public final class a_2 {
    public static final TweenEquation e = Elastic.OUT;
}
