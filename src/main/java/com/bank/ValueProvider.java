/*
 * Adds resolving BuilderOptions into a ResolvedValue and a getter for a non-null ValueHolder.
 */
package com.bank;

import org.jetbrains.annotations.NotNull;

public interface ValueProvider extends ValueSource {
    ResolvedValue resolve(@NotNull BuilderOptions builderOptions);

    @NotNull
    ValueHolder getValue();
}
