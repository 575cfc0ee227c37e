/*
 * Holds four cryptographic parameters (a hash algorithm, a mask generation algorithm, a salt
 * length and a trailer field) and converts them between objects and their ASN.1 form. getInstance
 * builds an instance from an encoded sequence, filling every field with its default first, and
 * toPrimitive writes it back. Both directions rely on the same four shared default constants, so a
 * round trip keeps equal values.
 */
package com.bank;

/**
 * ASN.1 SEQUENCE of four optional, explicitly tagged fields:
 * hash algorithm [0], mask generation algorithm [1],
 * salt length [2] (default 20) and trailer field [3] (default 1).
 * Fields equal to their defaults are left out of the encoding.
 */
public class KeyParameters2
        extends Asn1Object {
    public static final AlgorithmIdentifier defaultHashAlgorithm = new AlgorithmIdentifier(HashAlgorithmIds.defaultHash, Asn1Null.instance);
    /**
     * The default mask generation algorithm carries the default hash algorithm as its parameter.
     */
    public static final AlgorithmIdentifier defaultMaskGenAlgorithm = new AlgorithmIdentifier(MaskGenAlgorithmIds.mgf1, defaultHashAlgorithm);
    public static final Asn1Integer defaultSaltLength = new Asn1Integer(20L);
    public static final Asn1Integer defaultTrailerField = new Asn1Integer(1L);
    public AlgorithmIdentifier hashAlgorithm;
    public AlgorithmIdentifier maskGenAlgorithm;
    public Asn1Integer saltLength;
    public Asn1Integer trailerField;

    public KeyParameters2() {
        this.hashAlgorithm = defaultHashAlgorithm;
        this.maskGenAlgorithm = defaultMaskGenAlgorithm;
        this.saltLength = defaultSaltLength;
        this.trailerField = defaultTrailerField;
    }

    public static KeyParameters2 getInstance(Object o) {
        // An existing instance is returned as is, not copied, and null gives null.
        if (o instanceof KeyParameters2) {
            return (KeyParameters2) o;
        } else if (o != null) {
            KeyEncoder sequence = KeyEncoder.getInstance(o);
            // The field-less constructor is used and every field is set here, so fields absent
            // from the encoding keep their defaults.
            KeyParameters2 params = new KeyParameters2(0);
            params.hashAlgorithm = defaultHashAlgorithm;
            params.maskGenAlgorithm = defaultMaskGenAlgorithm;
            params.saltLength = defaultSaltLength;
            params.trailerField = defaultTrailerField;

            for (int i = 0; i != sequence.size(); i++) {
                // Each element must be a tagged object, or the cast throws ClassCastException; if
                // a tag appears twice, the later value wins.
                TaggedObject obj = (TaggedObject) sequence.getObjectAt(i);

                switch (obj.tagNo) {
                    case 0:
                        params.hashAlgorithm = AlgorithmIdentifier.getInstance((KeyEncoder) KeyEncoder.type.getContextInstance(obj, true));
                        break;
                    case 1:
                        params.maskGenAlgorithm = AlgorithmIdentifier.getInstance((KeyEncoder) KeyEncoder.type.getContextInstance(obj, true));
                        break;
                    case 2:
                        params.saltLength = (Asn1Integer) Asn1Integer.type.getContextInstance(obj, true);
                        break;
                    case 3:
                        params.trailerField = (Asn1Integer) Asn1Integer.type.getContextInstance(obj, true);
                        break;
                    default:
                        // Any tag number outside 0 to 3 rejects the whole input.
                        throw new IllegalArgumentException("unknown tag");
                }
            }
            return params;
        } else {
            return null;
        }
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        // Sized for the four possible fields. With all defaults the result is an empty SEQUENCE;
        // with only saltLength set to 32 it holds one element, [2] 32.
        EncodableVector v = new EncodableVector(4);

        Asn1Object hash = this.hashAlgorithm;
        if (!hash.equals(defaultHashAlgorithm)) {
            v.add(new DerTaggedObject(true, 0, hash));
        }

        Asn1Object maskGen = this.maskGenAlgorithm;
        if (!maskGen.equals(defaultMaskGenAlgorithm)) {
            v.add(new DerTaggedObject(true, 1, maskGen));
        }

        Asn1Primitive salt = this.saltLength;
        // Integers are compared as primitives. A null field throws NullPointerException here or in
        // the equals calls above.
        if (!salt.primitiveEquals(defaultSaltLength)) {
            v.add(new DerTaggedObject(true, 2, salt));
        }

        Asn1Primitive trailer = this.trailerField;
        if (!trailer.primitiveEquals(defaultTrailerField)) {
            v.add(new DerTaggedObject(true, 3, trailer));
        }

        return new DerSequence(v);
    }

    /**
     * Creates an instance without setting any field.
     */
    public KeyParameters2(int marker) {}
}
