/*
 * Pairs a byte array with an integer offset; both are set once and never changed.
 */
package com.bank;

public final class ByteChunk
{
    public final byte[] data;
    public final int offset;
    
    public ByteChunk(final int offset, final byte[] data) {
        this.data = data;
        this.offset = offset;
    }
}
