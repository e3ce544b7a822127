// Stand-in for the engine's TextButton: a button with a text, sized by the text and its up drawable.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.util.Map;

public class TextButton extends Button {
    private final BitmapFont font;
    private String text;

    public TextButton(String text, Skin skin) {
        this(text, skin, "default");
    }

    public TextButton(String text, Skin skin, String style) {
        this(text, skin, skin.style("textButton", style));
    }

    private TextButton(String text, Skin skin, Map<String, String> style) {
        super(skin, style);
        font = skin.getFont(style.get("font"));
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public float getPrefWidth() {
        // Estimates the text width from its length, where libGDX measures the laid-out glyphs of
        // its label.
        return Math.max(Label.textWidth(font, text) + font.getSize(), super.getPrefWidth());
    }

    @Override
    public float getPrefHeight() {
        return Math.max(font.getSize() * 1.5f, super.getPrefHeight());
    }
}
