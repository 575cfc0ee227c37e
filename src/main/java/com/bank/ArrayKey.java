/*
 * Wraps an array with its component type and length so it can act as an equality key; equals
 * accepts another array whose elements match the held ones in order.
 */
package com.bank;

import java.lang.reflect.Array;

public final class ArrayKey {
    public final Class<?> componentType;
    public final int length;
    public final Object array;

    public ArrayKey(Class<?> componentType, int n, Object array) {
        this.componentType = componentType;
        this.length = n;
        this.array = array;
    }

    @Override
    public final boolean equals(Object object) {
        int n;
        if (object == this) {
            return true;
        }
        if (!YE.s(this.componentType, object)) return false;
        if (Array.getLength(object) != this.length) {
            return false;
        }
        int n2 = 0;
        do {
            // Returns true once every index below length has matched, so with a length of 0 any
            // array that passed the earlier checks is equal.
            if (n2 >= (n = this.length)) return true;
            Object object2 = Array.get(this.array, n2);
            Object object3 = Array.get(object, n2);
            // a null element here matches any element of the other array
            if (object2 == object3 || object2 == null || object2.equals(object3)) {
                ++n2;
                continue;
            }
            break;
        } while (true);
        return false;
    }
}
