// Stand-in for the tween engine's TweenPaths: the linear path.
package a.a;

import aurelienribon.tweenengine.TweenPath;
import aurelienribon.tweenengine.TweenPaths;

public final class j {
    public static final TweenPath a = TweenPaths.linear;
}
