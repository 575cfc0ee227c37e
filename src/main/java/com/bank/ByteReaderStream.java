/*
 * Reads bytes from an in-memory array and throws ImageReadException where a read runs past the
 * end. Both helpers and read draw from one ByteArrayInputStream, so each call continues where the
 * last one stopped.
 */
package com.bank;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.sanselan.ImageReadException;

public final class ByteReaderStream extends InputStream {
    public final ByteArrayInputStream byteStream;
    public final int marker;

    public ByteReaderStream(byte[] data) {
        this.marker = 'M';
        this.byteStream = new ByteArrayInputStream(data);
    }

    /**
     * Yields the next byte as a value from 0 to 255. At the end of the data it throws with
     * errorMsg instead of returning -1.
     */
    public final int readByteOrFail(String errorMsg) throws ImageReadException, IOException {
        int byteValue = this.byteStream.read();
        if (byteValue < 0) {
            throw new ImageReadException(errorMsg);
        }
        return byteValue & 0xFF;
    }

    /**
     * On short data, errorLogging true throws. Otherwise handleException true prints errorMsg, and
     * null comes back. With 3 bytes left and expectedBytes 4, both flags false give null, and
     * those 3 bytes are still consumed.
     */
    public final byte[] readFully(String errorMsg, int expectedBytes, boolean handleException, boolean errorLogging) throws ImageReadException, IOException {
        byte[] data = new byte[expectedBytes];
        int totalBytesRead = 0;
        while (true) {
            // InputStream's bulk read calls read() one byte at a time and returns -1 at the end,
            // which stops the loop. With expectedBytes 0 it returns 0 at once, and an empty array
            // comes back.
            int bytesRead = this.read(data, totalBytesRead, expectedBytes - totalBytesRead);
            if (bytesRead <= 0) {
                break;
            }
            totalBytesRead += bytesRead;
        }
        if (totalBytesRead < expectedBytes) {
            if (errorLogging) {
                throw new ImageReadException(errorMsg);
            }
            if (handleException) {
                System.out.println(errorMsg);
            }
            return null;
        }
        return data;
    }

    @Override  // java.io.InputStream
    public final int read() throws IOException {
        return this.byteStream.read();
    }
}
