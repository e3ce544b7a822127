// Stand-in for the engine's Label: a text with a style (font, colour), sized by its text and font size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    private LabelStyle style;
    private String text;

    /** LabelStyle. */
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
    }

    public Label(CharSequence text, Skin skin) {
        this(text, skin, "default");
    }

    public Label(CharSequence text, Skin skin, String styleName) {
        style = skin.labelStyle(styleName);
        setText(text);
    }

    public void setText(CharSequence text) {
        this.text = text.toString();
    }

    public void setStyle(LabelStyle style) {
        this.style = style;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public float getPrefWidth() {
        return textWidth(style.font, text);
    }

    @Override
    public float getPrefHeight() {
        return style.font.getSize();
    }

    /** Width of a text: its length times an average glyph width of half the font size. */
    static float textWidth(BitmapFont font, CharSequence text) {
        return text.length() * font.getSize() * 0.5f;
    }
}
