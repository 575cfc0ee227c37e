/*
 * ValueHolder whose value must be a List; createHost wraps that list in a new ListAnimationHost.
 */
package com.bank;

import java.util.List;

public final class ListValueHolder
        extends ValueHolder {
    public ListValueHolder(Object object, int kind) {
        super(object, kind);
    }

    @Override
    public final AnimationHost createHost() {
        return new ListAnimationHost((List) this.value);
    }
}
