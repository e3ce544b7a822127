package com.games.katarsis.component;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Tile implements Component, Pool.Poolable {
    public TextureAtlas atlas;
    public String name;
    public boolean regionChanged;

    /**
     * reset() keeps atlas, name and regionChanged from the previous use.
     */
    @Override
    public void reset() {

    }
}
