/*
 * Reads unit bytes from each stream into buffer at offset[0], then advances offset[0] by unit, so
 * successive calls fill the buffer back to back. The stream is closed even when the read throws,
 * and a failed read leaves the offset unchanged.
 */
package com.bank;

import java.io.IOException;

public final class BufferReader implements StreamSource.Consumer
{
    public final byte[] buffer;
    public final int[]  offset;

    public BufferReader(final byte[] buffer, final int[] offset)
    {
        this.buffer = buffer;
        this.offset = offset;
    }

    @Override
    public final void consume(final StreamSource.Stream value, final int unit) throws IOException
    {
        final int[] offset = this.offset;
        try {
            value.read(this.buffer, offset[0], unit);
            offset[0] += unit;
        } finally {
            value.close();
        }
    }
}
