/*
 * Encrypts a PIN through RSA and exposes this device's public key as Base64 exponent and modulus
 * strings.
 */
package com.bank.data.repository

import android.util.Base64
import com.bank.data.keystore.RSA
import com.bank.domain.repository.RsaRepository
import java.security.interfaces.RSAPublicKey

class RsaRepositoryImpl(private val rsa: RSA) : RsaRepository {
    /**
     * The key is read once at construction. The cast throws if RSA returns a non-RSA key.
     */
    private var publicKey: RSAPublicKey = rsa.getPublicKey() as RSAPublicKey
    override fun encrypt(pin: String, exponent: String, modulus: String): String {
        // The modulus is passed before the exponent.
        return rsa.encrypt(pin, modulus, exponent)
    }


    override val myExponent: String get() {
        // toByteArray gives big-endian two's-complement bytes, so 65537 becomes 01 00 01 and
        // encodes as "AQAB". trim removes the trailing newline that Base64.DEFAULT adds.
        return Base64.encodeToString(publicKey.publicExponent.toByteArray(), Base64.DEFAULT).trim()
    }

    override val myModulus: String get() {
        // A modulus with its top bit set gains a leading zero byte from toByteArray before
        // encoding.
        return Base64.encodeToString(publicKey.modulus.toByteArray(), Base64.DEFAULT).trim()
    }

}
