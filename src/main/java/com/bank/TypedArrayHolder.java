/*
 * Serializable holder whose final item and extra arrays are the shared empty constants, so
 * hasExtras is always false and iterateExtras yields no elements.
 */
package com.bank;

import java.io.Serializable;

public final class TypedArrayHolder implements Serializable {
    public static final SerializerModifier[] EMPTY_MODIFIERS = new SerializerModifier[0];
    public static final SerializerSource[] EMPTY_SOURCES = new SerializerSource[0];
    public final SerializerSource[] itemsAlias;

    public final SerializerSource[] items = EMPTY_SOURCES;

    public final SerializerModifier[] extras = EMPTY_MODIFIERS;

    {
        // Runs after the field initializers above it, so itemsAlias receives EMPTY_SOURCES; placed
        // before the items declaration, it would read null.
        this.itemsAlias = this.items;
    }

    public final boolean hasExtras() {
        return this.extras.length > 0;
    }

    public final ArrayIterator2 iterateExtras() {
        return new ArrayIterator2<>(this.extras);
    }
}
