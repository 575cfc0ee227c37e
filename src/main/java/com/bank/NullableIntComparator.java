/*
 * Unboxes both arguments as Integer, so a null argument throws NullPointerException.
 */
package com.bank;

import java.util.Comparator;

/**
 * Orders integers ascending, with -1 (unset) before all other values.
 */
public final class NullableIntComparator implements Comparator {
  @Override
  public int compare(Object first, Object second) {
    Integer firstInt = (Integer) first;
    Integer secondInt = (Integer) second;
    int firstValue = firstInt;
    int secondValue = secondInt;
    // Example: compare(-1, 4) is -1, compare(4, -1) is 1, compare(-1, -1) is 0, and compare(9, 4)
    // is 5.
    return firstValue == -1
        ? (secondValue == -1 ? 0 : -1)
        : (secondValue == -1 ? 1 : firstValue - secondValue);
  }
}
