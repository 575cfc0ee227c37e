/*
 * Service-provider key factory that turns encoded key specs into SphincsPublicKey and
 * SphincsPrivateKey objects and back. Encoded specs are parsed into key-info structures, which
 * generatePublic and generatePrivate turn into keys by decoding the key parameters.
 * engineGetKeySpec re-encodes a key into its matching spec, and engineTranslateKey accepts only
 * these two key types.
 */
package com.bank;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class PkcsKeyFactory
    extends KeyFactorySpi
    implements KeyInfoConverter
{
    public PkcsKeyFactory()
    {
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInfo keyInfo)
        throws IOException
    {
        SphincsPublicKey publicKey = new SphincsPublicKey();
        // The decoded parameters must be SphincsPublicKeyParams; any other result throws
        // ClassCastException, which engineGeneratePublic reports as InvalidKeySpecException.
        publicKey.keyParams = (SphincsPublicKeyParams)AsnDecoder.createKey(keyInfo);
        return publicKey;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
        throws IOException
    {
        SphincsPrivateKey privateKey = new SphincsPrivateKey();
        // Attributes from the key info are carried over onto the new key alongside its parameters.
        privateKey.attributes = keyInfo.attributes;
        privateKey.keyParams = (SphincsPrivateKeyParams)KeyConverter.createKey(keyInfo);
        return privateKey;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec spec)
        throws InvalidKeySpecException
    {
        if (spec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encoded = ((PKCS8EncodedKeySpec)spec).getEncoded();
            try
            {
                // The bytes are first parsed as an ASN.1 primitive and then read as
                // PrivateKeyInfo, whereas the public path hands the raw bytes straight to
                // PublicKeyInfo.getInstance.
                PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(Asn1Primitive.fromByteArray(encoded));
                return generatePrivate(keyInfo);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key specification: " + spec.getClass() + ".");
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec spec)
        throws InvalidKeySpecException
    {
        if (spec instanceof X509EncodedKeySpec)
        {
            byte[] encoded = ((X509EncodedKeySpec)spec).getEncoded();
            try
            {
                PublicKeyInfo keyInfo = PublicKeyInfo.getInstance(encoded);
                return generatePublic(keyInfo);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unknown key specification: " + spec + ".");
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException
    {
        if (key instanceof SphincsPrivateKey)
        {
            // isAssignableFrom accepts PKCS8EncodedKeySpec or a subclass of it; asking for
            // KeySpec.class itself falls through to the final exception.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(((SphincsPrivateKey)key).getEncoded());
            }
        }
        else
        {
            if (!(key instanceof SphincsPublicKey))
            {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }

            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(((SphincsPublicKey)key).getEncoded());
            }
        }

        // Reached when the key type is supported but the requested spec does not match it, such as
        // a private key with X509EncodedKeySpec.class.
        throw new InvalidKeySpecException(StringHelper.concat("Unknown key specification: ", keySpec, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // Keys of either supported type are returned as the same instance, without conversion.
        if (!(key instanceof SphincsPrivateKey) && !(key instanceof SphincsPublicKey))
        {
            throw new InvalidKeyException("Unsupported key type");
        } else {
            return key;
        }
    }
}
