package com.badlogic.gdx.utils.t0;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Wraps the functionality of {@link java.lang.reflect.Constructor}.
 */
public final class c {
  private final Constructor a;

  /**
   * Package-private, so instances come only from this package.
   */
  c(Constructor constructor) {
    this.a = constructor;
  }

  /**
   * @return the class that declares the constructor
   */
  public Class a() {
    return a.getDeclaringClass();
  }

  /**
   * Creates a new instance with the given arguments, wrapping reflection failures in {@link e}.
   */
  public Object b(Object... args) throws e {
    try {
      return a.newInstance(args);
    } catch (IllegalArgumentException ex) {
      // Raised for a wrong number or wrong types of arguments.
      throw new e("Illegal argument(s) supplied to constructor for class: " + a().getName(), ex);
    } catch (InstantiationException ex) {
      throw new e("Could not instantiate instance of class: " + a().getName(), ex);
    } catch (IllegalAccessException ex) {
      throw new e("Could not instantiate instance of class: " + a().getName(), ex);
    } catch (InvocationTargetException ex) {
      // The constructor itself threw. Its exception is the cause of ex.
      throw new e("Exception occurred in constructor for class: " + a().getName(), ex);
    }
  }

  /**
   * @see java.lang.reflect.Constructor#setAccessible(boolean)
   */
  public void c(boolean accessible) {
    // Must be called with true before b to instantiate through a constructor that is not
    // accessible.
    a.setAccessible(accessible);
  }

}
