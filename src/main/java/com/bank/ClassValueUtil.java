/*
 * Calls ClassValue.get once so the value for cls is computed ahead of later lookups.
 */
package com.bank;

public final class ClassValueUtil {

    public static void warmUp(final ClassValue classValue, final Class cls) {
        classValue.get(cls);
    }
}
