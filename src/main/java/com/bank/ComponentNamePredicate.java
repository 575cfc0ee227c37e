/*
 * Predicate that casts each tested object to ComponentName and returns IntentSanitizer.Builder.j
 * for it; other types throw ClassCastException.
 */
package com.bank;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.j((ComponentName) obj);
    }
}
