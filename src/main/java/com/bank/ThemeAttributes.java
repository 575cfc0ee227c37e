/*
 * Holds a fixed table of integer attribute ids in one static array; the private constructor
 * prevents instances, so the array is reached only through the class.
 */
package com.bank;

public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    public static final int[] attributeIds =
            new int[]{
                    16843037,
                    2130969782,
                    2130969783,
                    2130969784,
                    2130969785,
                    2130969786,
                    2130969787,
                    2130969788,
                    2130969789,
                    2130969790,
                    2130969791,
                    2130969792,
                    2130969793
            };
}
