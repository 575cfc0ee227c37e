/*
 * Base for chunk types that carry a type number, an element count and a name; subclasses supply
 * parseValue and encodeValue. isInline decides whether the values fit in four bytes, and
 * getValueBytes uses that answer to choose between inline data and the raw bytes.
 */
package com.bank;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;

public abstract class ImageChunk extends BaseObject
        implements ValueCodec, TrueFalseConstants, ChunkMarker
{
    public final int    type;
    public final int    length;
    public final String name;

    public ImageChunk(final int type, final int length, final String name)
    {
        this.type   = type;
        this.length = length;
        this.name   = name;
    }

    public final boolean isInline(final ChunkData cd)
    {
        // Example: length 2 with elementSize 2 needs 4 bytes and is inline. A length of 0 is never
        // inline, whatever the element size.
        return 0 < this.length && this.length * cd.elementSize <= 4;
    }

    @Override
    public final String toString()
    {
        final StringBuffer s = new StringBuffer();
        s.append('[');
        s.append(this.getClass().getName());
        s.append(". type: ");
        s.append(this.type);
        s.append(", name: ");
        s.append(this.name);
        s.append(", length: ");
        s.append(this.length);
        s.append(']');
        return s.toString();
    }

    public abstract Object parseValue(final ChunkData cd) throws ImageReadException;

    public final byte[] getValueBytes(final ChunkData cd)
    {
        if (this.isInline(cd)) {
            // Copies only the first length × elementSize bytes of cd.data, so cd.data must hold at
            // least that many. The non-inline path returns the cd.rawBytes array itself, not a
            // copy.
            final byte[] ret = new byte[this.length * cd.elementSize];
            System.arraycopy(cd.data, 0, ret, 0, ret.length);
            return ret;
        }
        return cd.rawBytes;
    }

    public abstract byte[] encodeValue(final int p0, final Object p1) throws ImageWriteException;
}
