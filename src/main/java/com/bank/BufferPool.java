/*
 * Tracks byte buffers borrowed from a ByteArrayRecycler so each one is handed out at most once at
 * a time. An alloc call takes an array from a fixed recycler slot and records it in a field. The
 * matching release call checks the returned array, clears the field and puts the array back into
 * the same slot, so another alloc of that kind may follow. Calling an alloc method twice without
 * releasing in between throws IllegalStateException.
 */
package com.bank;

public final class BufferPool {
    public final ByteArrayRecycler pool;
    public final SourceReference holder;
    @Deprecated
    public final Object sharedData;
    public final boolean shared;

    public byte[] tempBuffer;
    public byte[] inputBuffer;
    public byte[] outputBuffer;
    public char[] charTemp;
    public char[] charInput;
    public char[] charOutput;
    public TextEncoding cache;

    public BufferPool(ByteArrayRecycler pool, SourceReference holder, boolean shared) {
        this.pool = pool;
        this.holder = holder;
        // Captured once here, so later changes to holder.source are not reflected in this field.
        sharedData = holder.source;
        this.shared = shared;
    }

    /**
     * Guards every alloc method: a non-null field means the previous buffer of that kind was not
     * released yet.
     */
    public static void ensureNotAllocated(Object buffer) {
        if (buffer != null) {
            throw new IllegalStateException("Trying to call same allocXxx() method second time");
        }
    }

    public final byte[] allocOutputBuffer() {
        ensureNotAllocated(outputBuffer);
        // Slot 3 of the recycler is the output slot; releaseOutputBuffer returns the array to the
        // same slot.
        byte[] buf = pool.allocBytes(3);
        this.outputBuffer = buf;
        return buf;
    }

    public final void releaseOutputBuffer(byte[] buffer) {
        byte[] originalRef = outputBuffer;
        // The released array must be the one handed out or at least as long, so the slot never
        // shrinks; a larger replacement array is accepted.
        if (buffer != originalRef && buffer.length < originalRef.length) {
            throw new IllegalArgumentException("Trying to release buffer smaller than original");
        }
        outputBuffer = null;
        pool.byteArrays.set(3, buffer);
    }

    public final void releaseInputBuffer(byte[] buffer) {
        // Releasing null does nothing, so callers may release unconditionally.
        if (buffer != null) {
            byte[] orig = inputBuffer;
            if (buffer != orig && buffer.length < orig.length) {
                throw new IllegalArgumentException("Trying to release buffer smaller than original");
            }
            inputBuffer = null;
            // Slot 0 is the input slot of the recycler.
            pool.byteArrays.set(0, buffer);
        }
    }
}
