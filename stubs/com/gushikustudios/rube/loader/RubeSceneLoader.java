// Stand-in for the Box2D editor (RUBE) scene loader: builds the scene's bodies in a World.
// Subset read: root customProperties; body[] {name, type 0/1/2, position{x,y}, angle, linearVelocity,
// customProperties, fixture[] {name, density, friction, restitution, sensor, filter-categoryBits,
// filter-maskBits, filter-groupIndex, customProperties, and circle{center,radius} or
// polygon{vertices{x[],y[]}} or chain{vertices{x[],y[]}}}}; image[] {name, body (index or -1), file,
// center, angle, scale (height), aspectScale (width = scale*aspectScale), flip, colorTint[r,g,b,a 0..255],
// customProperties}. Custom values: int, float, bool, string.
package com.gushikustudios.rube.loader;

import com.gushikustudios.rube.RubeScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jbox2d.collision.shapes.ChainShape;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.gushikustudios.rube.loader.serializers.utils.RubeImage;

public class RubeSceneLoader {
    private final World world;

    public RubeSceneLoader(World world) {
        this.world = world;
    }

    /**
     * Joints are never created, and body fields outside the listed subset, such as
     * angularVelocity, fixedRotation or bullet, stay at BodyDef defaults; the RUBE loader reads
     * joints and these fields.
     */
    public RubeScene loadScene(FileHandle file) {
        try {
            JSONObject root = new JSONObject(file.readString());
            RubeScene scene = new RubeScene();
            custom(scene, world, root);
            List<Body> bodies = new ArrayList<>();
            JSONArray jbs = list(root, "body");
            for (int i = 0; i < jbs.length(); i++) {
                JSONObject jb = jbs.getJSONObject(i);
                BodyDef def = new BodyDef();
                def.type = BodyType.values()[jb.optInt("type")];
                def.position = vec(jb, "position");
                def.angle = (float) jb.optDouble("angle", 0);
                def.linearVelocity = vec(jb, "linearVelocity");
                Body body = world.createBody(def);
                bodies.add(body);
                scene.names.put(body, jb.optString("name"));
                custom(scene, body, jb);
                JSONArray jfs = list(jb, "fixture");
                for (int n = 0; n < jfs.length(); n++) {
                    JSONObject jf = jfs.getJSONObject(n);
                    FixtureDef fd = new FixtureDef();
                    fd.density = (float) jf.optDouble("density", 0);
                    fd.friction = (float) jf.optDouble("friction", 0);
                    fd.restitution = (float) jf.optDouble("restitution", 0);
                    fd.isSensor = jf.optBoolean("sensor");
                    fd.filter.categoryBits = jf.optInt("filter-categoryBits", 1);
                    fd.filter.maskBits = jf.optInt("filter-maskBits", 0xFFFF);
                    fd.filter.groupIndex = jf.optInt("filter-groupIndex");
                    fd.shape = shape(jf);
                    Fixture fixture = body.createFixture(fd);
                    scene.names.put(fixture, jf.optString("name"));
                    custom(scene, fixture, jf);
                }
            }
            JSONArray jis = list(root, "image");
            for (int i = 0; i < jis.length(); i++) {
                JSONObject ji = jis.getJSONObject(i);
                RubeImage image = new RubeImage();
                int index = ji.optInt("body", -1);
                image.body = index < 0 ? null : bodies.get(index);
                Vec2 center = vec(ji, "center");
                image.center = new Vector2(center.x, center.y);
                image.angle = (float) ji.optDouble("angle", 0);
                image.file = ji.getString("file");
                image.height = (float) ji.optDouble("scale", 1);
                image.width = image.height * (float) ji.optDouble("aspectScale", 1);
                image.flip = ji.optBoolean("flip");
                JSONArray tint = ji.optJSONArray("colorTint");
                image.color = tint == null ? new Color(1, 1, 1, 1) : new Color(tint.getInt(0) / 255f,
                        tint.getInt(1) / 255f, tint.getInt(2) / 255f, tint.getInt(3) / 255f);
                scene.names.put(image, ji.optString("name"));
                scene.images.add(image);
                custom(scene, image, ji);
            }
            return scene;
        } catch (JSONException e) {
            throw new GdxRuntimeException(file.path(), e);
        }
    }

    private static JSONArray list(JSONObject o, String key) {
        JSONArray array = o.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    private static Vec2 vec(JSONObject o, String key) throws JSONException {
        JSONObject v = o.optJSONObject(key);
        return v == null ? new Vec2() : new Vec2((float) v.getDouble("x"), (float) v.getDouble("y"));
    }

    private static Shape shape(JSONObject jf) throws JSONException {
        JSONObject circle = jf.optJSONObject("circle");
        if (circle != null) {
            CircleShape s = new CircleShape();
            s.m_p.set(vec(circle, "center"));
            s.m_radius = (float) circle.getDouble("radius");
            return s;
        }
        JSONObject polygon = jf.optJSONObject("polygon");
        JSONObject vs = (polygon != null ? polygon : jf.getJSONObject("chain")).getJSONObject("vertices");
        JSONArray xs = vs.getJSONArray("x");
        JSONArray ys = vs.getJSONArray("y");
        Vec2[] points = new Vec2[xs.length()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vec2((float) xs.getDouble(i), (float) ys.getDouble(i));
        }
        if (polygon != null) {
            PolygonShape s = new PolygonShape();
            s.set(points, points.length);
            return s;
        }
        ChainShape s = new ChainShape();
        s.createChain(points, points.length);
        return s;
    }

    private static void custom(RubeScene scene, Object item, JSONObject o) throws JSONException {
        Map<String, Object> props = new HashMap<>();
        JSONArray jps = list(o, "customProperties");
        for (int i = 0; i < jps.length(); i++) {
            JSONObject p = jps.getJSONObject(i);
            Object value;
            if (p.has("int")) {
                value = p.getInt("int");
            } else if (p.has("float")) {
                value = (float) p.getDouble("float");
            } else if (p.has("bool")) {
                value = p.getBoolean("bool");
            } else {
                // A property of another RUBE kind, such as vec2 or color, has no "string" key, so
                // the load fails here, whereas the RUBE loader reads those kinds.
                value = p.getString("string");
            }
            props.put(p.getString("name"), value);
        }
        scene.custom.put(item, props);
    }
}
