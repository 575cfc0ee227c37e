/*
 * Tests whether an object equals a stored value, choosing the comparison by kind.
 */
package com.bank;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate2 implements Predicate {
    public final int kind;
    public final Object value;

    public ComponentNamePredicate2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts both sides to ComponentName, so another type throws
                // ClassCastException; every other kind uses Predicate.isEqual.
                return ((ComponentName) this.value).equals((ComponentName) obj);
            default:
                return Predicate.isEqual(this.value).test(obj);
        }
    }
}
