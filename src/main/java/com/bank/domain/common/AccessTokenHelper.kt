/*
 * Produces tokens by AES-CBC encrypting a string built from a decoded built-in key and caller
 * tokens, returning the uppercase hex of the cipher text as single-line Base64.
 * generateAccessToken and generateRequestToken each decode the built-in key, then call the private
 * encrypt extension, which turns bytes into hex through bytesToHex.
 */
package com.bank.domain.common

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

private fun String.encrypt(
    initVector: String,
    encryptionKey: String
): String {
    val cipher = Cipher.getInstance(TRANSFORMATION_VALUE)
    // AES needs the UTF-8 key bytes to number 16, 24 or 32, and the IV bytes to number 16, or init
    // throws.
    val keySpec = SecretKeySpec(encryptionKey.toByteArray(Charsets.UTF_8), ALGORITHM_VALUE)
    val iv = IvParameterSpec(initVector.toByteArray(Charsets.UTF_8))
    cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
    val encryptedData = cipher.doFinal(this.toByteArray(Charsets.UTF_8))
    // The hex form of the cipher text is Base64-encoded on a single line
    return Base64.encodeToString(encryptedData.bytesToHex().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        .replace("\n", "")
}

private fun ByteArray.bytesToHex(): String {
    val result = StringBuilder()
    forEach {
        result.append(String.format(STRING_FORMAT, it))
    }
    return result.toString()
}

private const val TRANSFORMATION_VALUE = "AES/CBC/PKCS7Padding"

private const val ALGORITHM_VALUE = "AES"

private const val STRING_FORMAT = "%02X"

private const val DEV_KEY_BASE_64 = "bXUwT2lrMm9hdjRzYWlIbw=="

fun generateAccessToken(
    challengeToken: String,
    selfToken: String,
    refreshToken: String
): String {
    val devKey = String(Base64.decode(DEV_KEY_BASE_64, Base64.DEFAULT), Charsets.UTF_8)
    val secretKey = refreshToken + devKey
    // The plaintext is refreshToken plus the decoded key; selfToken is the IV and challengeToken
    // the key.
    return secretKey.encrypt(selfToken, challengeToken)
}

fun generateRequestToken(
    requestChallengeToken: String,
    deviceRefreshToken: String
): String {
    val devKey = String(Base64.decode(DEV_KEY_BASE_64, Base64.DEFAULT), Charsets.UTF_8)
    val encryptionKey = devKey + deviceRefreshToken
    // The challenge token serves both as IV and as the plaintext suffix.
    return (devKey + requestChallengeToken).encrypt(requestChallengeToken, encryptionKey)
}
