/*
 * Presents SPHINCS+ public key parameters, held in keyParams, through the java.security PublicKey
 * interface. equals and hashCode both use the public seed bytes followed by the root bytes, so
 * keys with the same bytes are equal and hash alike. getEncoded yields the X.509-format encoding
 * built by KeyEncoder, and Java serialization stores that encoding in place of the transient
 * keyParams.
 */
package com.bank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key
{
    public transient SphincsParams keyParams;
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SphincsPublicKey) {
            final SphincsPublicKey sphincsPublicKey = (SphincsPublicKey)o;
            final KeyBytes d = this.keyParams.publicKey;
            final byte[] c = KeyUtils.concatenate((byte[])d.seed, (byte[])d.root);
            final KeyBytes d2 = sphincsPublicKey.keyParams.publicKey;
            return Arrays.equals(c, KeyUtils.concatenate((byte[])d2.seed, (byte[])d2.root));
        }
        return false;
    }
    
    @Override
    public final String getAlgorithm() {
        return "SPHINCS+-".concat(AlgorithmNames.toUpperCase(this.keyParams.parameters.name));
    }
    
    @Override
    public final byte[] getEncoded() {
        try {
            return KeyEncoder.createKeyInfo(this.keyParams).getEncoded();
        }
        catch (IOException ex) {
            // An encoding failure returns null instead of throwing, and writeObject then writes
            // that null.
            return null;
        }
    }
    
    @Override
    public final String getFormat() {
        return "X.509";
    }
    
    @Override
    public final int hashCode() {
        final KeyBytes d = this.keyParams.publicKey;
        return KeyUtils.hashCode(KeyUtils.concatenate((byte[])d.seed, (byte[])d.root));
    }
    
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // defaultReadObject leaves the transient keyParams null, so they are rebuilt from the
        // encoded bytes, which writeObject places right after the default fields.
        this.keyParams = (SphincsParams)AsnDecoder.createKey(PublicKeyInfo.getInstance((byte[])objectInputStream.readObject()));
    }
    
    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.getEncoded());
    }
}
