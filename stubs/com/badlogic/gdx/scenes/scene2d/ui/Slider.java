// Stand-in for the engine's Slider: a value kept in its range and rounded to its step.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.util.Map;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Slider extends Actor {
    private final float step;
    private float min, max, value;
    private final Drawable background, knob;

    /**
     * The vertical flag is ignored, so the size is always that of a horizontal bar, unlike in
     * libGDX's Slider.
     */
    public Slider(float min, float max, float step, boolean vertical, Skin skin, String style) {
        this.min = min;
        this.max = max;
        this.step = step;
        value = min;
        Map<String, String> s = skin.style("slider", style);
        background = skin.getDrawable(s.get("background"));
        knob = skin.getDrawable(s.get("knob"));
    }

    /**
     * Fires no ChangeEvent, unlike libGDX's setValue.
     */
    public void setValue(float value) {
        this.value = clamp(Math.round(value / step) * step);
    }

    public float getValue() {
        return value;
    }

    public float getMaxValue() {
        return max;
    }

    public float getPercent() {
        return min == max ? 0 : (value - min) / (max - min);
    }

    public void setRange(float min, float max) {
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
        return Math.max(background.getMinHeight(), knob.getMinHeight());
    }
}
