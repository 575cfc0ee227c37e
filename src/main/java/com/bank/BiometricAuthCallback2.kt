/*
 * Handles a biometric prompt's outcome. On success it runs the supplied bytes through the cipher
 * carried by the result, saves the output and the cipher's IV as Base64 in secure preferences, and
 * passes the output to onSuccess. An error or any exception calls onError instead. Callbacks are
 * posted to the fragment activity's UI thread and are dropped if the fragment has no activity.
 */
package com.bank

import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

// Здесь храним значения полученные снаружи



class  BiometricAuthCallback2(
    val cipherInput: ByteArray,
    val storage: AnalyticsService,
    val fragment: Fragment,
    val onSuccess: (ByteArray) -> Unit,
    val onError: () -> Unit,
): BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        fragment.activity?.runOnUiThread(object : Runnable{
            override fun run() {
                onError()
            }
        })
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)

        // Yields null when the result has no crypto object or cipher, and in that case neither
        // callback runs.
        val encryptedData = try {
            result.cryptoObject
                ?.cipher
                ?.let {
                    // The IV is read before doFinal and saved together with the output.
                    val iv = it.iv
                    it.doFinal(cipherInput).apply {
                        // Flag 0 is Base64.DEFAULT, which inserts line breaks in longer output.
                        storage.securePrefs.saveBiometricData(Base64.encodeToString(this, 0), Base64.encodeToString(iv, 0))
                    }
                }
        } catch (e: Exception) {
            fragment.activity?.runOnUiThread(object : Runnable{
                override fun run() {
                    onError()
                }
            })
            return
        }

        if (encryptedData != null) {
            fragment.activity?.runOnUiThread(object : Runnable{
                override fun run() {
                    onSuccess(encryptedData)
                }
            })
        }
    }
}
