/*
 * Base class for factories that turn a key of type KeyT into a primitive through createPrimitive,
 * which may throw GeneralSecurityException. The key class passed to the constructor is kept
 * alongside the primitive class.
 */
package com.bank;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory<KeyT extends ItemType, PrimitiveT> {
    public final Class<KeyT> keyClass;
    public final Class<PrimitiveT> primitiveClass;

    public interface PrimitiveCreator<KeyT extends ItemType, PrimitiveT> {
        PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
    }

    public PrimitiveFactory(Class keyClass) {
        this.keyClass = keyClass;
        this.primitiveClass = (Class<PrimitiveT>) AeadPrimitive.class;
    }

    public PrimitiveFactory() {
        throw null;
    }

    public abstract PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
}
