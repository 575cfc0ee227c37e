/*
 * Computes a keyed hash: prf checks the key has length bytes and the address 32, then
 * computeWithPadding feeds padding, key and address into one digest created in the constructor and
 * reused by every call.
 */
package com.bank;

public final class Prf {
    public final Object digest;
    public int length;

    /**
     * n sets both the required key length and the output length; n = 32 means 32-byte keys and
     * 32-byte results.
     */
    public Prf(int n, AttributeType attributeType) {
        if (attributeType == null) {
            throw new NullPointerException("digest == null");
        }

        digest = DigestFactory.create(attributeType);
        length = n;
    }

    // Holds a plain byte buffer of the given size instead of a digest.
    public Prf(int size) {
        digest = new byte[size];
        length = 0;
    }

    public byte[] prf(byte[] key, byte[] address) {
        if (key.length != length) {
            throw new IllegalArgumentException("wrong key length");
        }

        if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }

        return computeWithPadding(3, key, address);
    }

    public byte[] computeWithPadding(int type, byte[] key, byte[] address) {
        final int outputLength = length;
        byte[] padding = Padding.of(outputLength, type);
        Hash hash = (Hash) digest;

        hash.update(padding, 0, padding.length);
        hash.update(key, 0, key.length);
        hash.update(address, 0, address.length);

        byte[] digestOutput = new byte[outputLength];

        // An extendable hash is asked for exactly outputLength bytes; other hashes write their
        // result from offset 0.
        if (hash instanceof ExtendableHash) {
            ((ExtendableHash) hash).finishWithLength(0, outputLength, digestOutput);
        } else {
            hash.finish(0, digestOutput);
        }

        return digestOutput;
    }
}
