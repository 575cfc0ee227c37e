/*
 * Pairs an algorithm identifier with its parameters as an ASN.1 element. It can be built from an
 * existing element and turned back into a primitive.
 */
package com.bank;

public final class PairSequence extends EncodableBase {

    public AttributeType algorithm;
    public Asn1Element parameters;

    /**
     * An existing PairSequence is returned as-is. Any other element is read as a sequence, with
     * element 0 cast to AttributeType and element 1 used as the parameters.
     */
    public static PairSequence fromObject(Asn1Element instance) {
        if (instance instanceof PairSequence) {
            return (PairSequence) instance;
        }
        if (instance == null) throw new IllegalArgumentException("null value in getInstance()");
        Asn1Utils aSequence = Asn1Utils.toSequence(instance);
        PairSequence parameters = new PairSequence();
        parameters.algorithm = (AttributeType) aSequence.elementAt(0);
        parameters.parameters = aSequence.elementAt(1);
        return parameters;
    }

    @Override
    public final PrimitiveObject toASN1Primitive() {
        return new PairPrimitive(algorithm, parameters);
    }
}
