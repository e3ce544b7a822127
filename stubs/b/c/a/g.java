// Stand-in for the Box2D editor scene: named bodies, fixtures and images with their custom properties.
package b.c.a;

import com.badlogic.gdx.utils.Array;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    public final Map<Object, String> names = new LinkedHashMap<>();
    public final Map<Object, Map<String, Object>> custom = new HashMap<>();
    public final Array<b.c.a.h.b.h.a_2> images = new Array<>();

    public <T> Array<T> j(Class<T> type, String name) {
        Array<T> found = new Array<>();
        for (Map.Entry<Object, String> e : names.entrySet()) {
            if (type.isInstance(e.getKey()) && name.equals(e.getValue())) {
                found.add(type.cast(e.getKey()));
            }
        }
        return found.size == 0 ? null : found;
    }

    public Object f(Object item, String key) {
        Map<String, Object> props = custom.get(item);
        return props == null ? null : props.get(key);
    }

    public Array<b.c.a.h.b.h.a_2> h() {
        return images;
    }
}
