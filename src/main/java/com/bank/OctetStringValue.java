/*
 * Wraps a byte array as a primitive value whose equality and hash both depend on the array
 * contents, and whose text forms both come from AlgorithmNames.fromBytes.
 */
package com.bank;

import java.io.IOException;
import java.util.Arrays;

public abstract class OctetStringValue extends Asn1Primitive implements Asn1Value {
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int hashCode() {
        return KeyUtils.arrayHashCode(this.bytes);
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive o) {
        // Only another OctetStringValue can be equal; contents are compared element by element,
        // which keeps equality in line with the content-based hashCode.
        if (!(o instanceof OctetStringValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((OctetStringValue) o).bytes);
    }

    @Override
    public final void encode(ProtoOutput out, boolean withTag) throws IOException {
        // Writes the bytes together with the constant 26 and the withTag flag.
        out.writeBytesField(26, withTag, this.bytes);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // The length comes from the byte count and tag flag alone; the byte values themselves do
        // not affect it.
        return ProtoOutput.sizeOfVarintWithFlag(this.bytes.length, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String getString() {
        return AlgorithmNames.fromBytes(this.bytes);
    }

    @Override
    public final String toString() {
        return AlgorithmNames.fromBytes(this.bytes);
    }
}
