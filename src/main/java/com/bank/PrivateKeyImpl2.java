/*
 * PKCS#8 private key wrapper whose serialized form carries its encoding. writeObject appends the
 * getEncoded() bytes after the default fields. readObject parses them back through PrivateKeyInfo
 * and KeyConverter to rebuild both transient fields. Equality and hashing compare normalized key
 * bytes rather than encodings.
 */
package com.bank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyImpl2 implements PrivateKey, Key {
    /**
     * Transient, so default serialization skips it. readObject rebuilds it from the encoded bytes.
     */
    public transient PrivateKeyParams keyParams;
    public transient AlgorithmParameters algorithmParameters;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        // Default fields are read first, then the encoding, matching the order in which
        // writeObject writes them.
        objectInputStream.defaultReadObject();
        PrivateKeyInfo privateKeyInfo = PrivateKeyInfo.getInstance((byte[]) objectInputStream.readObject());
        this.algorithmParameters = privateKeyInfo.algorithmParameters;
        // Converts the parsed structure back into key parameters. The cast assumes the conversion
        // yields PrivateKeyParams.
        this.keyParams = (PrivateKeyParams) KeyConverter.convert(privateKeyInfo);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        // Writes the encoding as one byte-array object, which readObject reads back with a byte[]
        // cast.
        objectOutputStream.writeObject(getEncoded());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivateKeyImpl2)) {
            return false;
        }
        PrivateKeyImpl2 privateKeyImpl2 = (PrivateKeyImpl2) obj;
        // Only the normalized key material is compared. Algorithm parameters play no part in
        // equality.
        return Arrays.equals(KeyUtils.normalize(this.keyParams.key), KeyUtils.normalize(privateKeyImpl2.keyParams.key));
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        // The name is resolved from the numeric id of the stored algorithm.
        return AlgorithmNames.getName(this.keyParams.algorithm.id);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            return KeyEncoder.encode(this.keyParams, this.algorithmParameters).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Hashes the same normalized bytes that equals compares, so equal keys get equal hash
        // codes.
        return KeyUtils.hash(KeyUtils.normalize(this.keyParams.key));
    }
}
