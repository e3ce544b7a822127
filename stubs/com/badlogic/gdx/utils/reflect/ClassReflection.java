// Stand-in for the engine's ClassReflection: finds constructors and makes instances.
package com.badlogic.gdx.utils.reflect;

public final class ClassReflection {
    /**
     * A SecurityException escapes unwrapped here, while libGDX wraps it in a ReflectionException.
     */
    public static Constructor getConstructor(Class<?> type, Class<?>... parameterTypes) throws ReflectionException {
        try {
            return new Constructor(type.getConstructor(parameterTypes));
        } catch (NoSuchMethodException ex) {
            throw new ReflectionException("Constructor not found for class: " + type.getName(), ex);
        }
    }

    public static Constructor getDeclaredConstructor(Class<?> type, Class<?>... parameterTypes) throws ReflectionException {
        try {
            return new Constructor(type.getDeclaredConstructor(parameterTypes));
        } catch (NoSuchMethodException ex) {
            throw new ReflectionException("Constructor not found for class: " + type.getName(), ex);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class<T> type) throws ReflectionException {
        return (T) getConstructor(type).newInstance();
    }
}
