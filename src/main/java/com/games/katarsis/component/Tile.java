package com.games.katarsis.component;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Tile implements Component, b0.a_2 {
    public TextureAtlas region;
    public String name;
    public boolean flipped;

    /**
     * a() keeps region, name and flipped from the previous use.
     */
    @Override
    public void a() {

    }
}
