/*
 * Represents a public key whose X.509 encoding is built from keyInfo on first request and cached
 * in encodedKey. Equality and hashing compare that encoding, so two instances with equal bytes are
 * equal. Serialization writes only the encoded bytes and rebuilds keyInfo and algorithm from them
 * on read.
 */
package com.bank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey, Key {
    /**
     * All three fields are transient, so defaultWriteObject writes none of them and writeObject
     * sends the encoding separately.
     */
    public transient String algorithm;
    public transient KeyInfoStructure keyInfo;
    public transient byte[] encodedKey;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof X509PublicKey) {
            X509PublicKey o = (X509PublicKey) other;
            return Arrays.equals(this.getEncoded(), o.getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        if (encodedKey == null) {
            // The cache fills once, so a later change to keyInfo does not alter the bytes
            // returned.
            encodedKey = KeyInfoEncoder.encode(keyInfo);
        }
        return KeyUtils.copy(encodedKey);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return KeyUtils.hashOf(getEncoded());
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        byte[] encodedKey = (byte[]) stream.readObject();
        // encodedKey stays null after reading, so the first getEncoded call re-encodes the decoded
        // keyInfo.
        this.keyInfo = (KeyInfoStructure) AsnDecoder.decode(PublicKeyInfo.parse(encodedKey));
        algorithm = AlgorithmNames.nameFor(((AlgorithmInfo) this.keyInfo.algorithmInfo).algorithm);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(getEncoded());
    }
}
