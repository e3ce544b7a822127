package com.badlogic.gdx.utils.reflect;

import java.lang.reflect.Array;

/**
 * Wrapper around the operations of {@link java.lang.reflect.Array}.
 */
public final class ArrayReflection {

  /**
   * @see java.lang.reflect.Array#get(Object, int)
   */
  public static Object get(Object array, int index) {
    // Elements of primitive arrays come back boxed.
    return Array.get(array, index);
  }

  /**
   * @see Array#getLength(Object)
   */
  public static int getLength(Object array) {
    return Array.getLength(array);
  }

  /**
   * @see Array#newInstance(Class, int)
   */
  public static Object newInstance(Class elementType, int length) {
    // A negative length throws NegativeArraySizeException.
    return Array.newInstance(elementType, length);
  }

  /**
   * @see Array#set(Object, int, Object)
   */
  public static void set(Object array, int index, Object value) {
    // Boxed values are unboxed for primitive arrays. A value of the wrong type throws
    // IllegalArgumentException.
    Array.set(array, index, value);
  }

}
