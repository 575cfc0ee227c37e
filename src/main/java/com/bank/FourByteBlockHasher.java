/*
 * Collects written bytes into four-byte groups and hands each full group to processBlock2, while
 * totalBytes counts every byte written.
 */
package com.bank;

/**
 * Buffers written bytes and hands them on in blocks of four bytes.
 */
public abstract class FourByteBlockHasher implements Hash {

    public final byte[] buffer = new byte[4];
    public int bufferPos = 0;
    public long totalBytes;

    public FourByteBlockHasher() {
        this(0);
    }

    public FourByteBlockHasher(int i) {}

    public abstract void processBlock2(int offset, byte[] buf);


    @Override
    public final void writeByte(byte data) {
        // When the fourth byte lands, the buffer is handed on and its position reset to 0.
        buffer[bufferPos++] = data;
        if (bufferPos == buffer.length) {
            processBlock2(0, buffer);
            bufferPos = 0;
        }
        totalBytes++;
    }

    @Override
    public final void writeBytes(byte[] data, int offset, int numBytes) {
        numBytes = Math.max(0, numBytes);
        int off = 0;

        // A partly filled buffer is topped up first, whole blocks are then passed straight from
        // data, and the tail is buffered. Example: with bufferPos 3 and six bytes, one byte
        // completes the buffer, bytes 1 to 4 go as a block, and byte 5 is buffered.
        if (bufferPos != 0) {
            for (; off < numBytes; ++off) {
                buffer[bufferPos++] = data[off+offset];
                if(bufferPos == 4) {
                    processBlock2(0, buffer);
                    bufferPos = 0;
                    off++;
                    break;
                }
            }
        }

        for (; off < numBytes - 4 + 1; off += 4)
            processBlock2(offset + off, data);

        for (; off < numBytes; ++off)
            buffer[bufferPos++] = data[off + offset];

        totalBytes += numBytes;
    }
}
