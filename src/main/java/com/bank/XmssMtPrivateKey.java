package com.bank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

public final class XmssMtPrivateKey implements PrivateKey {
    /**
     * All three fields are transient. readObject rebuilds them from the encoded bytes written by
     * writeObject.
     */
    public transient AttributeType params;
    public transient XmssMtKeyData keyData;
    public transient ElementSet oid;

    /**
     * Restores the key from a Java serialization stream.
     * Only the encoded key is serialized; the attributes, parameters and key state
     * are rebuilt from it.
     *
     * @param in The serialization input stream.
     * @throws IOException            On serialization reader errors.
     * @throws ClassNotFoundException On classpath errors while resolving key serialization classes.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Must mirror writeObject: default fields first, then the encoded key. Changing the order
        // on one side breaks reading on the other.
        in.defaultReadObject();

        byte[] enc = (byte[]) in.readObject();

        PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(enc);

        // Attributes, parameters and key state all come from one decoded PrivateKeyInfo, so they
        // stay consistent with each other.
        this.oid = keyInfo.attributes;
        this.params = XmssMtKeyParams.getInstance(keyInfo.privateKeyAlgorithm.parameters).digest.algorithm;
        this.keyData = (XmssMtKeyData) KeyConverter.createKey(keyInfo);
    }

    /* (non-Javadoc)
     * @see java.security.Key#getAlgorithm()
     */
    public final String getAlgorithm() {
        return "XMSSMT";
    }

    /*
     * (non-Javadoc)
     * @see Key#getEncoded()
     */
    public final byte[] getEncoded() {
        try {
            return KeyEncoder.createKeyInfo(this.keyData, this.oid).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception, and writeObject would then
            // write that null.
            return null;
        }
    }

    /**
     * Returns the format of {@link #getEncoded()}.
     *
     * @return "PKCS#8".
     */
    public final String getFormat() {
        return "PKCS#8";
    }

    /**
     * Serializes the key by writing its encoded form after the default fields.
     *
     * @param out The serialization output stream.
     * @throws IOException On serialization writer errors.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException {

        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    /**
     * Compares XMSSMT key equality based on key parameters and key-state payload.
     * Key material is only equal when both the associated {@link AttributeType} and the
     * {@link XmssMtKeyData} internals are equivalent.
     *
     * @param o The object being compared with this key.
     * @return {@code true} if both objects represent the same key material, {@code false} otherwise.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof XmssMtPrivateKey) {
            XmssMtPrivateKey otherKey = (XmssMtPrivateKey) o;
            // oid is not part of equality. Keys with matching parameters and identical key-state
            // bytes are equal even if their attributes differ.
            return (this.params.isEqualTo(otherKey.params) &&
                    Arrays.equals(this.keyData.toByteArray(), otherKey.keyData.toByteArray()));
        }

        return false;
    }

    /**
     * Computes a hash value derived from both the parameters and the key-state payload,
     * so it reflects the same material compared by {@link #equals(Object)}.
     *
     * @return Integer hash representative for this key's parameters and state.
     */
    public int hashCode() {
        // Built from the parameters and the key-state bytes, the same material equals compares.
        return KeyUtils.hashOf(this.params.value) + KeyUtils.hashOf(this.keyData.toByteArray()) * 37;
    }
}
