/*
 * Keeps one RSA key pair in the Android Keystore under a fixed alias and uses its private half to
 * decrypt Base64 text, while encrypt builds a public key from a modulus and exponent supplied by
 * the caller. Constructing the class creates the pair when either half is missing, so decrypt and
 * getPublicKey depend on construction having run first. Each key lookup reloads the keystore
 * instead of caching keys. Both directions use the same PKCS#1 v1.5 transformation.
 */
package com.bank.data.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

/**
 * Shared by the existence check, generation and both lookups; a different alias means construction
 * generates a new pair, and text encrypted to the old key no longer decrypts here.
 */
private const val KEY_ALIAS = "Key"
private const val ANDROID_KEYSTORE = "AndroidKeyStore"
private const val TRANSFORMATIONS = "RSA/ECB/PKCS1Padding"

class RSA {

    /**
     * Runs on every construction, but generation happens only when the check fails, so later
     * instances reuse the stored pair.
     */
    init {
        if (!checkKeyExists()) {
            generateKey()
        }
    }

    private fun checkKeyExists(): Boolean {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)

        // getKey gives null for an absent alias and the safe cast keeps that null; a private key
        // without a certificate counts as missing and leads to regeneration under the same alias.
        val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey?
        val publicKey = keyStore.getCertificate(KEY_ALIAS)?.publicKey

        return (privateKey != null && publicKey != null)
    }

    private fun generateKey() {
        val keyPairGenerator =
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEYSTORE)

        // The padding listed here must match TRANSFORMATIONS, since the keystore refuses cipher
        // init with a padding the key was not authorised for.
        val spec: AlgorithmParameterSpec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
        ).apply {
            setCertificateSerialNumber(BigInteger.valueOf(777))
            setCertificateSubject(X500Principal("CN=$KEY_ALIAS"))
            setDigests(KeyProperties.DIGEST_SHA256)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        }.build()

        keyPairGenerator.initialize(spec)
        // The pair is stored in the keystore as a side effect, so the returned value is not
        // needed.
        keyPairGenerator.generateKeyPair()
    }

    private fun getPrivateKey(): PrivateKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)
        // The non-null cast throws when no key exists; decrypt catches that and returns null.
        return keyStore.getKey(KEY_ALIAS, null) as PrivateKey
    }

    /**
     * Signum 1 reads the bytes as an unsigned big-endian magnitude, so a leading byte of 0x80 or
     * above stays positive; for example [0x01, 0x00, 0x01] gives 65537.
     */
    private fun toBigInt(arr: ByteArray): BigInteger =
        BigInteger(1, arr)

    /**
     * Any failure, such as bad Base64, a missing key or a padding mismatch, yields null.
     */
    fun decrypt(encryptedText: String): String? {
        return try {
            val encryptedBytes = Base64.decode(encryptedText, Base64.DEFAULT)
            val cipher = Cipher.getInstance(TRANSFORMATIONS)
            val privateKey = getPrivateKey()
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            val decryptedBytes = cipher.doFinal(encryptedBytes)

            String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * PKCS#1 padding caps the input at the modulus length minus 11 bytes; with a 256-byte modulus
     * that is 245 UTF-8 bytes, and longer text makes doFinal throw, uncaught here.
     */
    fun encrypt(text: String, modulus: ByteArray, exponent: ByteArray): ByteArray {
        val m = toBigInt(modulus)
        val e = toBigInt(exponent)
        val keySpec = RSAPublicKeySpec(m, e)

        val keyFactory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_RSA)
        val publicKey = keyFactory.generatePublic(keySpec)

        val cipher = Cipher.getInstance(TRANSFORMATIONS)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        return cipher.doFinal(text.toByteArray(Charsets.UTF_8))
    }

    fun getPublicKey(): PublicKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)

        // With no certificate under the alias this throws.
        return (keyStore.getCertificate(KEY_ALIAS).publicKey)
    }

    /**
     * Base64.DEFAULT wraps output lines, so the newlines are stripped to give a single-line
     * string.
     */
    fun encrypt(text: String, modulusB64: String, exponentB64: String): String {
        val modulus = Base64.decode(modulusB64, Base64.DEFAULT)
        val exponent = Base64.decode(exponentB64, Base64.DEFAULT)

        return String(Base64.encode(encrypt(text, modulus, exponent), Base64.DEFAULT), Charsets.UTF_8)
            .replace("\n", "")
    }
}
