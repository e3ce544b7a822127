// Stand-in for the engine's Slider: a value kept in its range and rounded to its step.
package b.b.b.z.a.k;

import b.b.b.z.a.l.d;
import java.util.Map;

public class n extends b.b.b.z.a.b_2 {
    private final float step;
    private float min, max, value;
    private final d background, knob;

    public n(float min, float max, float step, boolean vertical, m skin, String style) {
        this.min = min;
        this.max = max;
        this.step = step;
        value = min;
        Map<String, String> s = skin.style("slider", style);
        background = skin.M(s.get("background"));
        knob = skin.M(s.get("knob"));
    }

    public void z0(float value) {
        this.value = clamp(Math.round(value / step) * step);
    }

    public float t0() {
        return value;
    }

    public float p0() {
        return max;
    }

    public float r0() {
        return min == max ? 0 : (value - min) / (max - min);
    }

    public void x0(float min, float max) {
        this.min = min;
        this.max = max;
        value = clamp(value);
    }

    private float clamp(float v) {
        return Math.min(max, Math.max(min, v));
    }

    @Override
    public float getPrefWidth() {
        return 140;
    }

    @Override
    public float getPrefHeight() {
        return Math.max(background.a(), knob.a());
    }
}
