// Stand-in for the Box2D editor scene: named bodies, fixtures and images with their custom properties.
package com.gushikustudios.rube;

import com.badlogic.gdx.utils.Array;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import com.gushikustudios.rube.loader.serializers.utils.RubeImage;

public class RubeScene {
    public final Map<Object, String> names = new LinkedHashMap<>();
    public final Map<Object, Map<String, Object>> custom = new HashMap<>();
    public final Array<RubeImage> images = new Array<>();

    public <T> Array<T> getNamed(Class<T> type, String name) {
        Array<T> found = new Array<>();
        for (Map.Entry<Object, String> e : names.entrySet()) {
            if (type.isInstance(e.getKey()) && name.equals(e.getValue())) {
                found.add(type.cast(e.getKey()));
            }
        }
        return found.size == 0 ? null : found;
    }

    public Object getCustom(Object item, String key) {
        Map<String, Object> props = custom.get(item);
        return props == null ? null : props.get(key);
    }

    public Array<RubeImage> getImages() {
        return images;
    }
}
