/*
 * Holds the zero-valued UNSET constant; the class cannot be instantiated.
 */
package com.bank;

public final class Constants4 {

    public static final int UNSET = 0;

    static {
        Constants4.class.getClassLoader();
    }

    private Constants4() {
    }
}
