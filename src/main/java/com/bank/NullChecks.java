/*
 * Throws NullPointerException with the caller's message when given null and otherwise returns.
 */
package com.bank;

public final class NullChecks {
    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
