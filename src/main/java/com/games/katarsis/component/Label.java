package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Label implements Component, b0.a_2 {
    public String text;

    @Override
    public void a() {
        // After a(), text is an empty string rather than null.
        text = "";
    }
}
