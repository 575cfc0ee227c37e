/*
 * Handles the biometric prompt result for the password screen. On success it decrypts the stored
 * password with the cipher that the prompt unlocked and passes the bytes to callback on the UI
 * thread. Errors and decryption exceptions go to onFailure.
 */
package com.bank

import android.util.Base64

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    val settings: PrefsRepository,
    val fragment: EnterPasswordFragment,
    val callback: ResultHandler7,
    val onFailure: FailureListener
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        fragment.activity?.runOnUiThread(FailureRunnable(onFailure))
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        // With no crypto object there is nothing to decrypt, so neither listener is notified.
        val cipher = result.cryptoObject?.cipher ?: return
        try {
            val encrypted = settings.credentialStore.biometricEncryptedPassword
            val bytes = cipher.doFinal(if (encrypted.isNotEmpty()) Base64.decode(encrypted, 0) else null)
            fragment.activity?.runOnUiThread { this.callback.onValue(bytes) }
        } catch (e: Exception) {
            fragment.activity?.runOnUiThread(DecryptFailureRunnable(onFailure))
        }
    }
}
