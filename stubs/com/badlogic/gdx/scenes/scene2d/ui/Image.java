// Stand-in for the engine's Image: shows a drawable and takes its size as preferred size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
    private final Drawable drawable;

    public Image(Drawable drawable) {
        this.drawable = drawable;
    }

    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public float getPrefWidth() {
        // A null drawable throws here, where libGDX's Image gives a preferred size of 0.
        return drawable.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return drawable.getMinHeight();
    }
}
