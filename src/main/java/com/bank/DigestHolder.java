/*
 * Holds a DigestWriter built on a DigestStreamFactory. The nested OutputStream hashes bytes
 * instead of storing them: every write overload forwards its bytes into a MessageDigest.
 */
package com.bank;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

public class DigestHolder {
    public final DigestWriter writer;

    public DigestHolder() {
        this.writer = new DigestWriter(new DigestStreamFactory());
    }

    public static final class DigestOutputStream
            extends OutputStream {
        /**
         * Must be assigned before any write, since each overload calls it directly.
         */
        public MessageDigest digest;

        @Override
        public final void write(int b) throws IOException {
            // Only the low eight bits of the int are hashed, as the OutputStream contract defines.
            this.digest.update((byte) b);
        }

        @Override
        public final void write(byte[] bytes) throws IOException {
            this.digest.update(bytes);
        }

        @Override
        public final void write(byte[] bytes, int offset, int length) throws IOException {
            this.digest.update(bytes, offset, length);
        }
    }
}
