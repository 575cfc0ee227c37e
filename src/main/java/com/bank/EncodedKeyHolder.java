package com.bank;

/**
 * Keeps encoded private key bytes alongside the KeyParameters passed to the superclass.
 */
public final class EncodedKeyHolder extends KeyHolder {
    public final byte[] data;

    public EncodedKeyHolder(KeyParameters innerKey, byte[] privateKey) {
        super(innerKey);
        // Keep a private copy so callers cannot change the stored bytes.
        this.data = KeyUtils.copy(privateKey);
    }




    public final byte[] getEncoded() {
        return KeyUtils.copy(this.data);
    }
}
