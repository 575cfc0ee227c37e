/*
 * Abstract holder whose single member, NULL_VALUE, is a public constant fixed at null.
 */
package com.bank;

public abstract class NullHolder {
    public static final Object NULL_VALUE = null;
}
