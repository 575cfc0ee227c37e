/*
 * Label provider that always reports no labels; the returned empty set is immutable, so callers
 * cannot add to it.
 */
package com.bank;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptyLabelProvider
        implements LabelProvider {
    @Override
    @NonNull
    public final Set<Label> getLabels() {
        return Collections.emptySet();
    }
}
