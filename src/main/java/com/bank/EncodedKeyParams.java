/*
 * Key parameters with a public, mutable encoded byte array beside the flag and type held by the
 * superclass.
 */
package com.bank;

public final class EncodedKeyParams extends KeyParameters3 {
    public byte[] encoded;

    public EncodedKeyParams(boolean isPrivate, KeyParamsType keyParamsType) {
        super(isPrivate, keyParamsType);
    }
}
