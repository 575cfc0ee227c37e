/*
 * Immutable value of five optional strings, compared field by field with null allowed in any
 * position.
 */
package com.bank;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Util;

public final class NullableStringQuintuple {
    @Nullable public final String first;
    @Nullable public final String second;
    @Nullable public final String third;
    @Nullable public final String fourth;
    @Nullable public final String fifth;

    public NullableStringQuintuple(@Nullable String first, @Nullable String second, @Nullable String third, @Nullable String fourth, @Nullable String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Exact class comparison, so an object of any other class is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        NullableStringQuintuple quintuple = (NullableStringQuintuple) o;

        // Util.areEqual treats two nulls as equal, and a null and a non-null as unequal.
        return Util.areEqual(first, quintuple.first) &&
                Util.areEqual(second, quintuple.second) &&
                Util.areEqual(third, quintuple.third) &&
                Util.areEqual(fourth, quintuple.fourth) &&
                Util.areEqual(fifth, quintuple.fifth);
    }

    @Override
    public final int hashCode() {
        // Seed 17 and multiplier 31 run over the same five fields that equals checks, so equal
        // values hash alike. A null field adds 0, so an all-null quintuple hashes to 17 times 31
        // to the fifth, which is 486695567.
        int result = 17;
        result = 31 * result + (first != null ? first.hashCode() : 0);
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        result = 31 * result + (fourth != null ? fourth.hashCode() : 0);
        result = 31 * result + (fifth != null ? fifth.hashCode() : 0);
        return result;
    }
}
