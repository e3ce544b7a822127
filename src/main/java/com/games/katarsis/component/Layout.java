/*
 * Pooled component holding a sprite and where it sits. setup copies a region into the owned
 * sprite, sizes it and centres its origin. It places the sprite itself only when no body is given.
 */
package com.games.katarsis.component;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Layout implements Component, Pool.Poolable {
    public Sprite sprite;
    public Vector2 position;
    public Vector2 size;
    public float rotation;

    public Layout() {
        sprite = new Sprite();
        position = new Vector2();
        size = new Vector2();
    }

    @Override
    public void reset() {
        // reset() leaves the sprite as the last setup call set it up.
        position.setZero();
        size.setZero();
        rotation = 0f;
    }

    public void setup(Sprite region, Body body, boolean flipped,
                          Color tint, float width, float height, Vector2 position, float rotation) {
        this.sprite.set(region);
        this.sprite.flip(flipped, false);
        this.sprite.setColor(tint);
        this.sprite.setSize(width, height);
        // A centred origin makes setRotation turn the sprite around its middle instead of its
        // corner.
        this.sprite.setOrigin(width / 2, height / 2);
        // size holds half extents: a width of 2 and a height of 1 give size (1, 0.5).
        this.size.set(width / 2, height / 2);
        this.position.set(position);
        this.rotation = rotation;

        // Without a body the sprite is placed here directly.
        if (null == body) {
            this.sprite.setRotation(rotation);
            // position is the centre, so the corner is offset by half the size: centre (5, 3) with
            // width 2 and height 1 puts the sprite at (4, 2.5).
            this.sprite.setPosition(position.x - width / 2, position.y - height / 2);
        }
    }
}
