/*
 * Guava supplier that hands out a fresh Options.Builder on every get call.
 */
package com.bank;

import com.google.common.base.Supplier;

public final class BuilderSupplier
        implements Supplier {
    @Override
    public final Object get() {
        return new Options.Builder();
    }
}
