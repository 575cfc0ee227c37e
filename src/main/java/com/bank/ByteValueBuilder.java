/*
 * ValueContainer builder variant that carries one mutable byte value, zero until set.
 */
package com.bank;

public final class ByteValueBuilder
        extends ValueContainer.Builder {
    public byte value;
}
