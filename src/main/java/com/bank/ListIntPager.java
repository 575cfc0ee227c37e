/*
 * ValueAnimationSource that builds an IntListAnimationHost from its stored value, which must be a
 * List when createHost runs.
 */
package com.bank;

import java.util.List;

public final class ListIntPager extends ValueAnimationSource {
    @Override // com.bank.ValueAnimationSource
    public final AnimationHost<Integer, Integer> createHost() {
        return new IntListAnimationHost((List) this.value);
    }

    public ListIntPager(Object value, int kind) {
        super(value, kind);
    }
}
