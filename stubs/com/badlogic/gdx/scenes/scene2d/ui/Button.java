// Stand-in for the engine's Button: up/down/checked drawables and a checked state that a click toggles.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.util.Map;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Button extends Actor {
    private final Drawable up;
    private boolean checked;

    public Button(Drawable up) {
        this(up, null, null);
    }

    public Button(Drawable up, Drawable down) {
        this(up, down, null);
    }

    /** The pressed and checked drawables only change pixels, so they are not kept. */
    public Button(Drawable up, Drawable down, Drawable checked) {
        this.up = up;
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setChecked(!isChecked());
            }
        });
    }

    public Button(Skin skin, String style) {
        this(skin, skin.style("button", style));
    }

    Button(Skin skin, Map<String, String> style) {
        this(skin.getDrawable(style.get("up")), skin.opt(style.get("down")), skin.opt(style.get("checked")));
    }

    /**
     * Only stores the flag; in libGDX, Button.setChecked also respects the button's ButtonGroup
     * and fires a ChangeEvent.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public float getPrefWidth() {
        return up.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return up.getMinHeight();
    }
}
