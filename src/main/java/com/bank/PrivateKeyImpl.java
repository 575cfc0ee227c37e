/*
 * Implements a private key whose state travels through Java serialization as its encoded bytes:
 * writeObject writes getEncoded, and readObject rebuilds the parameters, attributes and algorithm
 * from them. equals and hashCode work on those same bytes.
 */
package com.bank;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyImpl implements PrivateKey, Key {
    public transient byte[] encoded;
    public transient String algorithm;
    public transient T attributes;
    public transient GZ params;

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        S91 keyInfo = S91.k((byte[]) stream.readObject());
        GZ parameters = (GZ) R91.a(keyInfo);
        this.attributes = keyInfo.e;
        this.params = parameters;
        // encoded stays null after reading, so the next getEncoded rebuilds it from params and
        // attributes.
        this.algorithm = SF1.e(((FZ) parameters.c).b);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrivateKeyImpl) {
            return Arrays.equals(getEncoded(), ((PrivateKeyImpl) obj).getEncoded());
        }
        return false;
    }

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public final byte[] getEncoded() {
        byte[] encoded;
        // Built once on first use and cached; each call returns the result of Cd.a on the cached
        // array.
        if (this.encoded == null) {
            this.encoded = pC0.a(this.params, this.attributes);
        }
        encoded = this.encoded;
        return Cd.a(encoded);
    }

    public final String getFormat() {
        return "PKCS#8";
    }

    public final int hashCode() {
        return Cd.h(getEncoded());
    }
}
