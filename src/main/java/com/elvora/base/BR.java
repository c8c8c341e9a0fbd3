/*
 * Holds binding-variable ids; only _all, zero, is defined.
 */
package com.elvora.base;

public class BR {
  public static final int _all = 0;
}
