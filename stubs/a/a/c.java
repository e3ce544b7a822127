// Stand-in for the tween engine's Timeline: wraps a served sequence Timeline.
package a.a;

import aurelienribon.tweenengine.Timeline;

public final class c extends a_2<c> {
    private final Timeline timeline;

    private c(Timeline timeline) {
        super(timeline);
        this.timeline = timeline;
    }

    public static c C() {
        return new c(Timeline.createSequence());
    }

    public c D(d tween) {
        timeline.push(tween.tween);
        return this;
    }
}
