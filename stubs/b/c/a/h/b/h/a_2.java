// Stand-in for the Box2D editor scene image: file, attached body, placement and tint.
package b.c.a.h.b.h;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.Color;

public class a_2 {
    public float a;
    public Body b;
    public Vector2 c;
    public Color d;
    public String e;
    public float j;
    public float k;
    public boolean l;
}
