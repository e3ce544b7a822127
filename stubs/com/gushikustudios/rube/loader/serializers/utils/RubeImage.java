// Stand-in for the Box2D editor scene image: file, attached body, placement and tint.
package com.gushikustudios.rube.loader.serializers.utils;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.Color;

public class RubeImage {
    public float angle;
    public Body body;
    public Vector2 center;
    public Color color;
    public String file;
    public float width;
    public float height;
    public boolean flip;
}
