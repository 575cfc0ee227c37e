/*
 * Rejects a Jackson creator candidate that takes exactly one String parameter, unless its mode is
 * PROPERTIES; every other candidate passes.
 */
package com.bank;

import com.fasterxml.jackson.databind.deser.impl.CreatorCandidate;
import java.util.function.Predicate;

public final class StringPropertyPredicate
        implements Predicate {
    @Override
    public final boolean test(Object object) {
        CreatorCandidate candidate = (CreatorCandidate) object;
        if (((CreatorMember) candidate.member).parameterTypes().length == 1 && ((CreatorMember) candidate.member).parameterType(0) == String.class && candidate.mode != CreatorAnnotation.Mode.PROPERTIES) {
            return false;
        }
        return true;
    }
}
