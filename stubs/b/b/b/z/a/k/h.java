// Stand-in for the engine's Label: a text with a style (font, colour), sized by its text and font size.
package b.b.b.z.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class h extends b.b.b.z.a.b_2 {
    private a_2 style;
    private String text;

    /** LabelStyle. */
    public static class a_2 {
        public BitmapFont a;
        public Color b;
    }

    public h(CharSequence text, m skin) {
        this(text, skin, "default");
    }

    public h(CharSequence text, m skin, String styleName) {
        style = skin.labelStyle(styleName);
        r0(text);
    }

    public void r0(CharSequence text) {
        this.text = text.toString();
    }

    public void q0(a_2 style) {
        this.style = style;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public float getPrefWidth() {
        return textWidth(style.a, text);
    }

    @Override
    public float getPrefHeight() {
        return style.a.getSize();
    }

    /** Width of a text: its length times an average glyph width of half the font size. */
    static float textWidth(BitmapFont font, CharSequence text) {
        return text.length() * font.getSize() * 0.5f;
    }
}
