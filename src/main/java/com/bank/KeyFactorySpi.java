/*
 * Key factory back end that turns PKCS#8 and X.509 encodings into PrivateKeyImpl and PublicKeyImpl
 * objects and back. engineGeneratePrivate and engineGeneratePublic parse the spec bytes into
 * key-info structures and hand them to toPrivateKey or toPublicKey, which fill the key parameters
 * through the private or public key factory. engineGetKeySpec re-encodes a key through getEncoded.
 * The three algorithm OIDs gathered in the static set are passed to the base class at
 * construction.
 */
package com.bank;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public class KeyFactorySpi extends BaseKeyFactorySpi {
    /**
     * Filled once by the static block before any instance exists, then shared by every instance
     * through the constructor.
     */
    public static final HashSet algorithmOids = new HashSet();

    static {
        algorithmOids.add(ObjectIdentifiers.firstKeyAlgorithm);
        algorithmOids.add(ObjectIdentifiers.secondKeyAlgorithm);
        algorithmOids.add(ObjectIdentifiers.thirdKeyAlgorithm);
    }

    public KeyFactorySpi() {
        super(algorithmOids);
    }

    @Override
    public final PublicKey toPublicKey(PublicKeyInfo subjectPublicKeyInfo) throws IOException {
        PublicKeyImpl publicKey = new PublicKeyImpl();
        publicKey.keyParams = (PublicKeyParameters) PublicKeyFactory.createKey(subjectPublicKeyInfo);
        return publicKey;
    }

    @Override
    public final PrivateKey toPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        PrivateKeyImpl privateKey = new PrivateKeyImpl();
        // The attributes are carried over from the key info before the parameters are parsed.
        privateKey.attributes = privateKeyInfo.attributes;
        // The factory result must be a PrivateKeyParameters, or this cast throws
        // ClassCastException.
        privateKey.keyParams = (PrivateKeyParameters) PrivateKeyFactory.createKey(privateKeyInfo);
        return privateKey;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] enc = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try {
                // The PKCS#8 bytes are first parsed as an ASN.1 primitive and then read as
                // PrivateKeyInfo. Any failure in that chain, including a cast failure in
                // toPrivateKey, is rethrown as InvalidKeySpecException carrying only the cause's
                // text.
                return this.toPrivateKey(PrivateKeyInfo.getInstance(Asn1Primitive.fromByteArray(enc)));
            } catch (Exception ex) {
                throw new InvalidKeySpecException(ex.toString());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] enc = ((X509EncodedKeySpec) keySpec).getEncoded();
            try {
                // Unlike the private path, the raw X.509 bytes go straight to
                // PublicKeyInfo.getInstance.
                return this.toPublicKey(PublicKeyInfo.getInstance(enc));
            } catch (Exception ex) {
                throw new InvalidKeySpecException(ex.toString());
            }
        }

        throw new InvalidKeySpecException(
                "Unknown key specification: " + keySpec + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException {
        // A recognised key type asked for an unsupported spec falls through to the final throw,
        // while an unrecognised key type throws at once. Example: a PublicKeyImpl with
        // PKCS8EncodedKeySpec.class reaches the "Unknown key specification" error.
        if (key instanceof PrivateKeyImpl) {
            // isAssignableFrom is true only for PKCS8EncodedKeySpec or a subclass, so asking for
            // the wider KeySpec.class is refused.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof PublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key type: "
                    + key.getClass() + ".");
        }

        throw new InvalidKeySpecException(FragmentModuleBuilder.concat(
                "Unknown key specification: ", keySpec, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Only this factory's own key classes are accepted, and they are returned unchanged.
        if ((key instanceof PrivateKeyImpl) || (key instanceof PublicKeyImpl)) {
            return key;
        } else {
            throw new InvalidKeyException("Unsupported key type");
        }
    }
}
