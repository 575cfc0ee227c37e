/*
 * Keeps a password behind a strong biometric check, using an AES key in the Android Keystore.
 * authenticateAndEncrypt creates a new key under a fixed alias and initialises an AES/CBC/PKCS7
 * cipher to encrypt. It then shows a BiometricPrompt whose BiometricAuthCallback2 receives the
 * data, this service and the actions. showBiometricPrompt later loads the same key and rebuilds a
 * decrypting cipher from the IV held in SecurePrefs. Once the prompt unlocks that cipher, it
 * decrypts the stored password into memory for getPassword. Both flows share one single-thread
 * callback executor, and any exception while setting up a prompt calls failedAction.
 */
package com.bank

import android.content.Context
import android.content.res.Resources
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

import com.bank.data.preferences.SecurePrefs
import com.rebbix.telviro.R

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

import java.util.concurrent.Executors

class AnalyticsService(
    val securePrefs: SecurePrefs,
    private val context: Context,
) {
    private companion object {
        /** One thread shared by all prompts for their authentication callbacks. */
        private val promptExecutor = Executors.newSingleThreadExecutor()

        /**
         * Prompt text, key creation and the transformation string. The key is built for CBC with
         * PKCS7, which is exactly what getDefaultTransformation names, so the two must change
         * together.
         */
        private object AnalyticsPromptBuilder {
            // Chooses title and negative-button strings by direction. BiometricPrompt requires
            // negative-button text when device-credential fallback is not allowed, and none is set
            // here.
            fun buildPromptInfo(isEncryption: Boolean, resources: Resources): BiometricPrompt.PromptInfo {
                return BiometricPrompt.PromptInfo.Builder()
                    .setTitle(
                        if (isEncryption) {
                            resources.getString(R.string.biometric_encrypt_title)
                        } else {
                            resources.getString(R.string.biometric_decrypt_title)
                        },
                    )
                    .setNegativeButtonText(
                        if (isEncryption) {
                            resources.getString(R.string.biometric_encrypt_negative_button)
                        } else {
                            resources.getString(R.string.biometric_decrypt_negative_button)
                        },
                    )
                    .build()
            }


            // Each call generates a new key under the alias MY_KEY and replaces any earlier key
            // there. After that, a password encrypted with the old key can no longer be decrypted.
            fun generateKey(): SecretKey {
                val keyGenerator =
                    KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore",
                    )

                val parameterSpec =
                    KeyGenParameterSpec
                        .Builder(
                            "MY_KEY",
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                        ).run {
                            setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            // A validity of -1 requires authentication for every single use of the
                            // key. The cipher therefore only works after it has passed through a
                            // BiometricPrompt CryptoObject. Enrolling a new biometric invalidates
                            // the key.
                            setUserAuthenticationRequired(true)
                            setUserAuthenticationValidityDurationSeconds(-1)
                            setInvalidatedByBiometricEnrollment(true)
                            build()
                        }

                keyGenerator.init(parameterSpec)
                return keyGenerator.generateKey()
            }

            // Joins the three constants to "AES/CBC/PKCS7Padding".
            fun getDefaultTransformation(): String {
                return listOf(
                    KeyProperties.KEY_ALGORITHM_AES,
                    KeyProperties.BLOCK_MODE_CBC,
                    KeyProperties.ENCRYPTION_PADDING_PKCS7,
                ).joinToString(separator = "/")
            }
        }

    }

    /**
     * load(null) must run before the Android Keystore can be queried; it runs once per instance.
     */
    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    /**
     * The cipher is initialised for encryption before the prompt, so the keystore picks a random
     * IV. The cipher stays locked until the user authenticates. Errors before the prompt appears,
     * such as no biometric hardware or a keystore failure, call failedAction on the calling
     * thread.
     */
    fun authenticateAndEncrypt(
        fragment: Fragment,
        data: ByteArray,
        failedAction: () -> Unit,
        successAction: (ByteArray) -> Unit,
    ) {
        try {
            val key: SecretKey = AnalyticsPromptBuilder.generateKey()

            val cipher =
                Cipher
                    .getInstance(
                        AnalyticsPromptBuilder.getDefaultTransformation(),
                    ).apply {
                        init(Cipher.ENCRYPT_MODE, key)
                    }

            val promptBuilder =
                BiometricPrompt(
                    fragment,
                    promptExecutor,
                    BiometricAuthCallback2(
                        cipherInput = data,
                        storage = this,
                        fragment = fragment,
                        onSuccess = successAction,
                        onError = failedAction,
                    ),
                )

            promptBuilder.authenticate(
                AnalyticsPromptBuilder.buildPromptInfo(
                    isEncryption = true,
                    resources = fragment.resources,
                ),
                BiometricPrompt.CryptoObject(cipher),
            )
        } catch (e: Exception) {
            failedAction()
        }
    }

    /** Biometric sign-in is on: strong biometrics are available and a password was stored with them. */
    val isBiometricEnabled: Boolean
        get() = canUseBiometric(false) && canUseBiometric(true)

    /** The password decrypted by the last successful [showBiometricPrompt]; empty before that. */
    private var decryptedPassword: String = ""

    fun getPassword(): String = decryptedPassword

    /**
     * Decrypts the stored password with the key that [authenticateAndEncrypt] created, once a strong biometric
     * check unlocks it; [successAction] then reads it through [getPassword].
     */
    fun showBiometricPrompt(
        fragment: Fragment,
        failedAction: () -> Unit,
        successAction: () -> Unit,
    ) {
        try {
            // The cast throws when no key exists under the alias, and the catch below handles it.
            val key = keyStore.getKey("MY_KEY", null) as SecretKey
            // This must be the IV the encrypting cipher produced; a different IV corrupts the
            // first decrypted block.
            val iv = Base64.decode(securePrefs.biometricInitializationVector, 0)
            val cipher =
                Cipher
                    .getInstance(
                        AnalyticsPromptBuilder.getDefaultTransformation(),
                    ).apply {
                        init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
                    }

            val callback = object : BiometricPrompt.AuthenticationCallback() {
                // Runs on promptExecutor's thread, so failedAction is posted to the UI thread. If
                // the fragment has no activity, the action is not run.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    fragment.activity?.runOnUiThread { failedAction() }
                }

                // Uses the cipher carried in the result, which authentication unlocked. If that
                // cipher is missing, the method returns without calling either action.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    val unlocked = result.cryptoObject?.cipher ?: return
                    val password = try {
                        // A wrong key or IV, or corrupted ciphertext, makes doFinal throw, and
                        // that is reported as a failure.
                        unlocked.doFinal(Base64.decode(securePrefs.biometricEncryptedPassword, 0))
                    } catch (e: Exception) {
                        fragment.activity?.runOnUiThread { failedAction() }
                        return
                    }
                    // The password is set on the UI thread immediately before successAction, so
                    // successAction can read it through getPassword.
                    fragment.activity?.runOnUiThread {
                        decryptedPassword = String(password)
                        successAction()
                    }
                }
            }

            BiometricPrompt(fragment, promptExecutor, callback).authenticate(
                AnalyticsPromptBuilder.buildPromptInfo(
                    isEncryption = false,
                    resources = fragment.resources,
                ),
                BiometricPrompt.CryptoObject(cipher),
            )
        } catch (e: Exception) {
            // No key (never enrolled, or invalidated by a new biometric) or no stored IV: as in authenticateAndEncrypt.
            failedAction()
        }
    }

    /**
     * The flag selects one of two checks. With true it asks only whether an encrypted password is
     * stored; with false it asks only whether strong biometrics are available and enrolled.
     * isBiometricEnabled combines both.
     */
    fun canUseBiometric(isNeedStoredPassword: Boolean): Boolean {
        val biometricManager = BiometricManager.from(context)
        val isBiometricSupported =
            BiometricManager.BIOMETRIC_SUCCESS ==
                biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG,
                )
        return if (isNeedStoredPassword) {
            securePrefs.biometricEncryptedPassword.isNotEmpty()
        } else {
            isBiometricSupported
        }
    }


}
