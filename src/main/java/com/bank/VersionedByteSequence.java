/*
 * ASN.1 object that holds two byte arrays behind a version number that must be 0. One constructor
 * reads them from a three-element sequence; the other takes them directly.
 */
package com.bank;

public final class VersionedByteSequence
        extends Asn1Object {
    public final byte[] objectDigest;
    public final byte[] parametersHash;

    public VersionedByteSequence(Asn1Utils sequence) {
        // Elements are read by position: the version at 0, then the two byte strings at 1 and 2.
        if (!IntegerValue.getInstance(sequence.getElement(0)).hasValue(0)) {
            throw new IllegalArgumentException("unknown version of sequence");
        }
        this.objectDigest = KeyUtils.copyOf(ByteStringValue.getInstance(sequence.getElement(1)).bytes);
        this.parametersHash = KeyUtils.copyOf(ByteStringValue.getInstance(sequence.getElement(2)).bytes);
    }

    public VersionedByteSequence(byte[] digest, byte[] hash) {
        this.objectDigest = KeyUtils.copyOf(digest);
        this.parametersHash = KeyUtils.copyOf(hash);
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        // Rebuilds the layout the parsing constructor expects: integer 0, then both arrays as byte
        // strings.
        ElementList elements = new ElementList();
        elements.add(new IntegerValue(0L));
        elements.add(new ByteStringElement(this.objectDigest, 0));
        elements.add(new ByteStringElement(this.parametersHash, 0));
        return new SequenceElement(elements);
    }
}
