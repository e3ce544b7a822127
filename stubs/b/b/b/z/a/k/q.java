// Stand-in for the engine's TextButton: a button with a text, sized by the text and its up drawable.
package b.b.b.z.a.k;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.util.Map;

public class q extends a_2 {
    private final BitmapFont font;
    private String text;

    public q(String text, m skin) {
        this(text, skin, "default");
    }

    public q(String text, m skin, String style) {
        this(text, skin, skin.style("textButton", style));
    }

    private q(String text, m skin, Map<String, String> style) {
        super(skin, style);
        font = skin.R(style.get("font"));
        this.text = text;
    }

    public CharSequence q1() {
        return text;
    }

    public void r1(String text) {
        this.text = text;
    }

    @Override
    public float getPrefWidth() {
        return Math.max(h.textWidth(font, text) + font.getSize(), super.getPrefWidth());
    }

    @Override
    public float getPrefHeight() {
        return Math.max(font.getSize() * 1.5f, super.getPrefHeight());
    }
}
