/*
 * Registry entry pairing a data source with a callback that may be null; both are fixed at
 * construction.
 */
package com.bank;

import androidx.annotation.Nullable;

public final class SourceHolder implements SourceRegistry.Entry {
    @Nullable
    public final SourceCallback callback;
    public final DataSource source;

    public SourceHolder(DataSource source, @Nullable SourceCallback callback) {
        this.source = source;
        this.callback = callback;
    }
}
