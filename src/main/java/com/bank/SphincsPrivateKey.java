/*
 * Java-serializable private key whose state lives in three transient fields that default
 * serialization skips. writeObject stores the PKCS#8 encoding instead, and readObject parses it
 * back into the attributes, the tree digest identifier and the key data. equals and hashCode both
 * depend on the digest identifier and the key bytes, and getEncoded rebuilds the encoded form from
 * the key data and attributes on every call.
 */
package com.bank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
    public transient AlgorithmParameters algorithmParameters;
    public transient AttributeOid keyParameters;
    public transient PrivateKeyData privateKeyData;

    /**
     * Reads exactly what writeObject wrote, in the same order: the default fields first, then one
     * byte array.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance((byte[]) objectInputStream.readObject());
        this.algorithmParameters = keyInfo.attributes;
        this.keyParameters = TreeStructure.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm;
        this.privateKeyData = (PrivateKeyData) KeyConverter.createKey(keyInfo);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SphincsPrivateKey)) {
            return false;
        }
        SphincsPrivateKey sphincsPrivateKey = (SphincsPrivateKey) obj;
        return this.keyParameters.isSame(sphincsPrivateKey.keyParameters) && Arrays.equals(KeyUtils.copyOf(this.privateKeyData.keyData), KeyUtils.copyOf(sphincsPrivateKey.privateKeyData.keyData));
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            PublicKeyData publicKeyData = this.privateKeyData;
            String algorithm = publicKeyData.algorithm;
            return KeyEncoder.createPrivateKeyInfo(publicKeyData, this.algorithmParameters).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception, so callers of getEncoded
            // must handle a null result.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        int oidHash = KeyUtils.hashOf(this.keyParameters.identifier);
        // Combines the key-byte hash and the identifier hash as keyHash * 37 + oidHash; for
        // example, hashes 2 and 5 give 79.
        return KeyUtils.hashOf(KeyUtils.copyOf(this.privateKeyData.keyData)) * 37 + oidHash;
    }
}
