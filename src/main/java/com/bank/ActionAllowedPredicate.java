/*
 * Exposes a static string check on IntentSanitizer.Builder as a Predicate; test casts its argument
 * to String before delegating.
 */
package com.bank;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ActionAllowedPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.f((String) obj);
    }
}
