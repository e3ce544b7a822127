package com.badlogic.gdx.utils.reflect;

import java.lang.reflect.InvocationTargetException;

/**
 * Wraps the functionality of {@link java.lang.reflect.Constructor}.
 */
public final class Constructor {
  private final java.lang.reflect.Constructor constructor;

  /**
   * Package-private, so instances come only from this package.
   */
  Constructor(java.lang.reflect.Constructor constructor) {
    this.constructor = constructor;
  }

  /**
   * @return the class that declares the constructor
   */
  public Class getDeclaringClass() {
    return constructor.getDeclaringClass();
  }

  /**
   * Creates a new instance with the given arguments, wrapping reflection failures in {@link ReflectionException}.
   */
  public Object newInstance(Object... args) throws ReflectionException {
    try {
      return constructor.newInstance(args);
    } catch (IllegalArgumentException ex) {
      // Raised for a wrong number or wrong types of arguments.
      throw new ReflectionException("Illegal argument(s) supplied to constructor for class: " + getDeclaringClass().getName(), ex);
    } catch (InstantiationException ex) {
      throw new ReflectionException("Could not instantiate instance of class: " + getDeclaringClass().getName(), ex);
    } catch (IllegalAccessException ex) {
      throw new ReflectionException("Could not instantiate instance of class: " + getDeclaringClass().getName(), ex);
    } catch (InvocationTargetException ex) {
      // The constructor itself threw. Its exception is the cause of ex.
      throw new ReflectionException("Exception occurred in constructor for class: " + getDeclaringClass().getName(), ex);
    }
  }

  /**
   * @see java.lang.reflect.Constructor#setAccessible(boolean)
   */
  public void setAccessible(boolean accessible) {
    // Must be called with true before newInstance to instantiate through a constructor that is not
    // accessible.
    constructor.setAccessible(accessible);
  }

}
