/*
 * Private key whose in-memory state, keyParams and parameters, is transient. Java serialization
 * writes the bytes from getEncoded instead and rebuilds both fields from them in readObject.
 * Equality and hashing use only keyParams.getEncoded.
 */
package com.bank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EcPrivateKey implements PrivateKey, Key {
    public transient PrivateKeyParams2 keyParams;
    public transient AlgorithmParameters parameters;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EcPrivateKey)) {
            return false;
        }
        EcPrivateKey ecPrivateKey = (EcPrivateKey) obj;
        // Compares the encoded key parameters byte for byte; the parameters field plays no part,
        // matching hashCode.
        return Arrays.equals(this.keyParams.getEncoded(), ecPrivateKey.keyParams.getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        // Throws ClassCastException if keyParams.parameters is not a BikeParameterSpec.
        return AlgorithmNames.toAlgorithmName(((BikeParameterSpec) this.keyParams.parameters).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return KeyEncoder.createKeyInfo(this.keyParams, this.parameters).getEncoded();
        } catch (IOException e) {
            // An IOException while encoding yields null instead of propagating.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return KeyUtils.hashBytes(this.keyParams.getEncoded());
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        // Must run before the extra object is read, mirroring writeObject, which writes default
        // fields first and the encoded bytes second.
        objectInputStream.defaultReadObject();
        PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance((byte[]) objectInputStream.readObject());
        this.parameters = keyInfo.parameters;
        this.keyParams = (PrivateKeyParams2) KeyConverter.createKey(keyInfo);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }
}
