/*
 * Holds no state; the int constructor ignores its argument and delegates to the private
 * no-argument one.
 */
package com.bank;

public class Utility
{
    private Utility() {
    }

    public Utility(final int n) {
        this();
    }
}
