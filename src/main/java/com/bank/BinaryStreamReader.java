/*
 * Reads two- and four-byte integers from a stream, looping over partial reads until the buffer is
 * full, then converting it with the inherited helpers in the current byte order.
 */
package com.bank;

import java.io.IOException;
import java.io.InputStream;

import org.apache.sanselan.ImageReadException;

public class BinaryStreamReader extends BaseObject {
    /**
     * Passed as the byte-order argument to every conversion; changing it affects only later reads.
     */
    public int byteOrder = 77;

    public BinaryStreamReader() {
    }

    public final int readInt(InputStream in, String message) throws ImageReadException, IOException {
        byte[] longBuffer = new byte[4];
        int readFrom = 0;
        while (true) {
            int read = in.read(longBuffer, readFrom, 4 - readFrom);
            // Any result below one, such as -1 at end of stream, throws with the caller's message
            // instead of returning a partial value.
            if (read >= 1) {
                if ((readFrom += read) >= 4) {
                    return convertBytesToInt(0, this.byteOrder, longBuffer);
                }
            } else {
                throw new IOException(message);
            }
        }
    }

    public final int readShort(InputStream isSource, String message) throws ImageReadException, IOException {
        byte[] b = new byte[2];
        int offset = 0;
        int left = b.length;
        while (true) {
            int read = isSource.read(b, offset, left);
            if (read >= 1) {
                if ((offset += read) >= b.length) {
                    return convertBytesToShort(0, this.byteOrder, b);
                } else {
                    // After 1 of 2 bytes arrives, left becomes 1, so the next read asks only for
                    // the missing byte.
                    left = b.length - offset;
                }
            } else {
                throw new IOException(message);
            }
        }
    }
}
