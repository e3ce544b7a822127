// Stand-in for the engine's ClassReflection: finds constructors and makes instances.
package com.badlogic.gdx.utils.t0;

public final class b {
    public static c getConstructor(Class<?> type, Class<?>... parameterTypes) throws e {
        try {
            return new c(type.getConstructor(parameterTypes));
        } catch (NoSuchMethodException ex) {
            throw new e("Constructor not found for class: " + type.getName(), ex);
        }
    }

    public static c getDeclaredConstructor(Class<?> type, Class<?>... parameterTypes) throws e {
        try {
            return new c(type.getDeclaredConstructor(parameterTypes));
        } catch (NoSuchMethodException ex) {
            throw new e("Constructor not found for class: " + type.getName(), ex);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class<T> type) throws e {
        return (T) getConstructor(type).b();
    }
}
