/*
 * Wraps a value and index in BaseValueHolder and builds an IntegerAnimation from the held values,
 * which must be a List.
 */
package com.bank;

import java.util.List;

public final class IndexedListAdapter extends BaseValueHolder {
    public IndexedListAdapter(Object value, int i) {
        super(value, i);
    }

    @Override
    public final AnimationHost<Integer, Integer> createAnimation() {
        return new IntegerAnimation((List) this.values);
    }
}
