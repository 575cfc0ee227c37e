/*
 * Tink key manager for KmsAeadKey, a key that holds only a key URI and reports its material type
 * as REMOTE. The primitive factory resolves that URI through the registered KmsClients and returns
 * the remote Aead. The nested key factory turns a KmsAeadKeyFormat into a version-0 key that uses
 * the format as its parameters. validateKey checks the version of keys read back through parseKey.
 */
package com.bank;

import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public class KmsAeadKeyManager
        extends KeyManagerBase {
    public KmsAeadKeyManager() {
        super(KmsAeadKey.class, new PrimitiveFactory(AeadPrimitive.class) {

            @Override
            public final Object getPrimitive(com.google.crypto.tink.shaded.protobuf.x key) throws GeneralSecurityException {
                String keyUri = ((KmsAeadKey) key).getParams().getKeyUri();
                // The same URI both picks the client and names the key inside it; KmsClients.get
                // throws when no registered client supports the URI.
                return KmsClients.get(keyUri).getAead(keyUri);
            }
        });
    }

    @Override
    public final String getKeyType() {
        // Must equal the type URL stored in KeyData for the keys this manager handles.
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public final KeyManagerBase.KeyFactory<KmsAeadKeyFormat, KmsAeadKey> keyFactory() {
        return new KeyManagerBase.KeyFactory(KmsAeadKeyFormat.class) {

            @Override
            public final void validateKeyFormat(com.google.crypto.tink.shaded.protobuf.x format) throws GeneralSecurityException {
                KmsAeadKeyFormat kmsAeadKeyFormat = (KmsAeadKeyFormat) format;
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.x parseKeyFormat(KeyBytes bytes) throws InvalidProtocolBufferException {
                return KmsAeadKeyFormat.parseFrom(bytes, com.google.crypto.tink.shaded.protobuf.i.a());
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.x createKey(com.google.crypto.tink.shaded.protobuf.x format) throws GeneralSecurityException {
                KmsAeadKeyFormat kmsAeadKeyFormat = (KmsAeadKeyFormat) format;
                // The format object itself becomes the key parameters, so the new key carries
                // exactly the requested key URI.
                return (KmsAeadKey) KmsAeadKey.newBuilder().setParams(kmsAeadKeyFormat).setVersion(0).build();
            }
        };
    }

    @Override
    public final KeyData.KeyMaterialType keyMaterialType() {
        // Marks the key as held by an external KMS rather than as local key bytes.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.x parseKey(KeyBytes bytes) throws InvalidProtocolBufferException {
        return KmsAeadKey.parseFrom(bytes, com.google.crypto.tink.shaded.protobuf.i.a());
    }

    @Override
    public final void validateKey(com.google.crypto.tink.shaded.protobuf.x key) throws GeneralSecurityException {
        KeyValidation.checkVersion(((KmsAeadKey) key).getVersion());
    }
}
