// Stand-in for the engine's Json: maps JSON keys to public fields, reading and writing.
package com.badlogic.gdx.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.badlogic.gdx.utils.reflect.Constructor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.reflect.ArrayReflection;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;

public class Json {
    @SuppressWarnings("unchecked")
    public <T> T fromJson(Class<T> type, FileHandle file) {
        try {
            return (T) read(type, new JSONTokener(file.readString()).nextValue());
        } catch (Exception ex) {
            // Failures of any kind come out as GdxRuntimeException, where libGDX's Json throws
            // SerializationException.
            throw new GdxRuntimeException("Error reading file: " + file.path(), ex);
        }
    }

    /**
     * Ignored: every public field is always written, where libGDX's Json with prototypes on skips
     * fields equal to those of a new instance.
     */
    public void setUsePrototypes(boolean usePrototypes) {
    }

    /**
     * Writes standard JSON, whereas libGDX's Json defaults to its minimal output type, leaving
     * most names and strings unquoted.
     */
    public String toJson(Object object) {
        try {
            return write(object).toString();
        } catch (Exception ex) {
            throw new GdxRuntimeException(ex);
        }
    }

    private static Type arg(Type type, int i) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[i] : Object.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object read(Type type, Object v) throws Exception {
        Class<?> cl = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (v == JSONObject.NULL) {
            return null;
        }
        if (cl == String.class) {
            return v.toString();
        }
        if (cl.isEnum()) {
            return Enum.valueOf((Class) cl, v.toString());
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (cl == int.class || cl == Integer.class) return n.intValue();
            if (cl == long.class || cl == Long.class) return n.longValue();
            if (cl == float.class || cl == Float.class) return n.floatValue();
            if (cl == short.class || cl == Short.class) return n.shortValue();
            return n.doubleValue();
        }
        if (v instanceof JSONArray) {
            JSONArray ja = (JSONArray) v;
            if (cl.isArray()) {
                Object array = ArrayReflection.newInstance(cl.getComponentType(), ja.length());
                for (int i = 0; i < ja.length(); i++) {
                    ArrayReflection.set(array, i, read(cl.getComponentType(), ja.get(i)));
                }
                return array;
            }
            Array list = (Array) create(cl);
            for (int i = 0; i < ja.length(); i++) {
                list.add(read(arg(type, 0), ja.get(i)));
            }
            return list;
        }
        if (!(v instanceof JSONObject)) {
            return v;
        }
        JSONObject jo = (JSONObject) v;
        Object o = create(cl);
        for (Iterator<String> keys = jo.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (o instanceof ObjectMap) {
                ((ObjectMap) o).put(key, read(arg(type, 1), jo.get(key)));
            } else {
                // Only public fields are matched, and an unknown key throws; libGDX's Json also
                // fills non-public fields.
                Field f = cl.getField(key);
                f.set(o, read(f.getGenericType(), jo.get(key)));
            }
        }
        return o;
    }

    private Object create(Class<?> cl) throws Exception {
        try {
            return ClassReflection.newInstance(cl);
        } catch (ReflectionException ex) {
            Constructor constructor = ClassReflection.getDeclaredConstructor(cl);
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
    }

    private Object write(Object o) throws Exception {
        if (o == null) {
            return JSONObject.NULL;
        }
        if (o instanceof Number || o instanceof Boolean || o instanceof String) {
            return o;
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Array || o.getClass().isArray()) {
            JSONArray ja = new JSONArray();
            if (o instanceof Array) {
                for (Object item : (Array<?>) o) {
                    ja.put(write(item));
                }
            } else {
                for (int i = 0; i < ArrayReflection.getLength(o); i++) {
                    ja.put(write(ArrayReflection.get(o, i)));
                }
            }
            return ja;
        }
        JSONObject jo = new JSONObject();
        if (o instanceof ObjectMap) {
            for (Map.Entry<?, ?> entry : ((ObjectMap<?, ?>) o).entries()) {
                jo.put(String.valueOf(entry.getKey()), write(entry.getValue()));
            }
            return jo;
        }
        for (Field f : o.getClass().getFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                jo.put(f.getName(), write(f.get(o)));
            }
        }
        return jo;
    }
}
