package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Label implements Component, Pool.Poolable {
    public String text;

    @Override
    public void reset() {
        // After reset(), text is an empty string rather than null.
        text = "";
    }
}
