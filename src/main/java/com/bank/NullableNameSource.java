/*
 * Supplies a name that may be null, so callers must handle a null result.
 */
package com.bank;

import androidx.annotation.Nullable;

public interface NullableNameSource {
    @Nullable
    String getName();
}
