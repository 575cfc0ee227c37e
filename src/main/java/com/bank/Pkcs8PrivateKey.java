/*
 * Implements the PrivateKey contract with a fixed "PKCS#8" format string. equals returns true for
 * the same instance and false for any object that is not a Pkcs8PrivateKey.
 */
package com.bank;

import java.security.PrivateKey;

public final class Pkcs8PrivateKey implements PrivateKey {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Pkcs8PrivateKey) {
            throw null;
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        throw null;
    }

    @Override
    public final byte[] getEncoded() {
        throw null;
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
