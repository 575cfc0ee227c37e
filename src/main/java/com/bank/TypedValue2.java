/*
 * Pairs a ValueType with its string value in final fields. EMPTY is a shared TypedValueSupport,
 * not a TypedValue2.
 */
package com.bank;

public final class TypedValue2 {

    public static final TypedValueSupport EMPTY = new TypedValueSupport();

    public final ValueType type;

    public final String value;

    public TypedValue2(ValueType type, String value) {
        this.type = type;
        this.value = value;
    }

}
