// Stand-in for the tween engine's TweenManager: wraps a served TweenManager.
package a.a;

import aurelienribon.tweenengine.TweenManager;

public class h {
    final TweenManager manager = new TweenManager();

    public void c(float deltaTime) {
        manager.update(deltaTime);
    }

    public void b() {
        manager.killAll();
    }
}
