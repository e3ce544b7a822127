// Stand-in for the engine's Skin: named fonts, atlas regions, colours and widget styles read from JSON.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;

/**
 * JSON: {"colors": {name: [r, g, b, a]}, type: {style name: {property: value name}}} with the types
 * label (font, color), textButton (font, color, up, down), button (up, down, checked) and slider
 * (background, knob); value names refer to added fonts, colours and atlas regions.
 */
public class Skin {
    private final HashMap<String, Object> resources = new HashMap<>();
    private final HashMap<String, TextureRegion> regions = new HashMap<>();
    private final HashMap<String, Color> colors = new HashMap<>();
    private final HashMap<String, Map<String, String>> styles = new HashMap<>();

    /**
     * Resources are kept in one map keyed by name alone, so adding a second resource under a name
     * replaces the first; libGDX's Skin keys by name and type.
     */
    public void add(String name, Object resource) {
        resources.put(name, resource);
    }

    public void addRegions(TextureAtlas atlas) {
        // Uses the bare name, where libGDX's Skin appends an underscore and the index for regions
        // whose index is not -1.
        for (TextureAtlas.AtlasRegion region : atlas.getRegions()) regions.put(region.name, region);
    }

    public void load(FileHandle file) {
        try {
            JSONObject json = new JSONObject(file.readString());
            for (Iterator<String> types = json.keys(); types.hasNext(); ) {
                String type = types.next();
                JSONObject group = json.getJSONObject(type);
                for (Iterator<String> names = group.keys(); names.hasNext(); ) {
                    String name = names.next();
                    if (type.equals("colors")) {
                        JSONArray c = group.getJSONArray(name);
                        colors.put(name, new Color((float) c.getDouble(0), (float) c.getDouble(1),
                                (float) c.getDouble(2), (float) c.getDouble(3)));
                        continue;
                    }
                    JSONObject props = group.getJSONObject(name);
                    Map<String, String> style = new HashMap<>();
                    for (Iterator<String> keys = props.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        style.put(key, props.getString(key));
                    }
                    styles.put(type + "/" + name, style);
                }
            }
        } catch (JSONException e) {
            throw new GdxRuntimeException("Error reading skin file: " + file.path(), e);
        }
    }

    public Drawable getDrawable(String name) {
        // Only atlas regions are found here; libGDX's Skin also finds nine-patches, sprites and
        // drawables added by name.
        return new TextureRegionDrawable(need(regions.get(name), "drawable", name));
    }

    public Color getColor(String name) {
        return need(colors.get(name), "color", name);
    }

    public BitmapFont getFont(String name) {
        return (BitmapFont) need(resources.get(name), "font", name);
    }

    Drawable opt(String name) {
        return name == null ? null : getDrawable(name);
    }

    Map<String, String> style(String type, String name) {
        return need(styles.get(type + "/" + name), type + " style", name);
    }

    Label.LabelStyle labelStyle(String name) {
        Map<String, String> s = style("label", name);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = getFont(s.get("font"));
        style.fontColor = getColor(s.get("color"));
        return style;
    }

    private static <T> T need(T value, String kind, String name) {
        if (value == null) throw new GdxRuntimeException("No " + kind + " registered with name: " + name);
        return value;
    }
}
