package com.games.katarsis.component;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Tile implements Component, Pool.Poolable {
    public TextureAtlas region;
    public String name;
    public boolean flipped;

    /**
     * reset() keeps region, name and flipped from the previous use.
     */
    @Override
    public void reset() {

    }
}
