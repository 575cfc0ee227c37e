/*
 * ASN.1 structure of three algorithm identifiers (hash, mask generation and trailer), each
 * starting at a shared default and encoded only when it differs from that default.
 */
package com.bank;

public class KeyParameters extends Asn1Object {
    public static final AlgorithmId
        DEFAULT_HASH = new AlgorithmId(DigestIdentifiers.DEFAULT_DIGEST, Asn1Null.INSTANCE);
    /**
     * The mask generation default carries DEFAULT_HASH as its parameter, so it must be declared
     * after it to avoid reading a null static.
     */
    public static final AlgorithmId
        DEFAULT_MASK_GEN = new AlgorithmId(PkcsIdentifiers.MASK_GEN_FUNCTION, DEFAULT_HASH);

    public static final AlgorithmId
        DEFAULT_TRAILER = new AlgorithmId(PkcsIdentifiers.TRAILER_FIELD, new OctetString(new byte[0], 0));

    public AlgorithmId hashAlgorithm;
    public AlgorithmId maskGenAlgorithm;
    public AlgorithmId trailerField;

    public KeyParameters() {
        hashAlgorithm = DEFAULT_HASH;
        maskGenAlgorithm = DEFAULT_MASK_GEN;
        trailerField = DEFAULT_TRAILER;
    }

    /*
     * Only fields that differ from their defaults are encoded, each as an explicitly tagged element.
     */
    @Override
    public final Asn1Primitive toAsn1Primitive() {
        // Example: with only maskGenAlgorithm changed, the sequence holds one element tagged [1];
        // with nothing changed, the result is an empty sequence.
        Asn1Vector vector = new Asn1Vector(3);

        if (!hashAlgorithm.equals(DEFAULT_HASH)) {
            vector.add(new TaggedObject(true, 0, hashAlgorithm));
        }

        if (!maskGenAlgorithm.equals(DEFAULT_MASK_GEN)) {
            vector.add(new TaggedObject(true, 1, maskGenAlgorithm));
        }

        if (!trailerField.equals(DEFAULT_TRAILER)) {
            vector.add(new TaggedObject(true, 2, trailerField));
        }

        return new Asn1Sequence(vector);
    }

    public KeyParameters(int i) {}
}
