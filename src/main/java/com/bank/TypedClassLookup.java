/*
 * Fixes TypedReference's type arguments to ItemType and Object and forwards the given Class
 * unchanged to its constructor.
 */
package com.bank;

public final class TypedClassLookup extends TypedReference<ItemType, Object> {
    public TypedClassLookup(Class defaultItemsRemote) {
        super(defaultItemsRemote);
    }
}
