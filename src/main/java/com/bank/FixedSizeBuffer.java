/*
 * BufferBase subclass that passes its size straight to the parent constructor.
 */
package com.bank;

public final class FixedSizeBuffer
        extends BufferBase {
    public FixedSizeBuffer(int size) {
        super(size);
    }
}
