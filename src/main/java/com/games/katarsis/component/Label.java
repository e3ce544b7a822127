package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

public class Label implements b.b.a.a.a_2, b0.a_2 {
    public String text;

    @Override
    public void a() {
        // After a(), text is an empty string rather than null.
        text = "";
    }
}
