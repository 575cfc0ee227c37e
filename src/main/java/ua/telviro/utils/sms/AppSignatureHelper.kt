package ua.telviro.utils.sms

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log

import java.security.MessageDigest

/**
 * Utility for generating app signature hash required for SMS Retriever API
 * 
 * The hash is based on the app's signing certificate and is used by the backend
 * to format SMS messages correctly.
 */
object AppSignatureHelper {
    
    private const val TAG = "AppSignatureHelper"
    private const val HASH_TYPE = "SHA-256"
    /**
     * 9 bytes are 72 bits, which Base64 turns into exactly 12 characters with no padding; the hash
     * keeps only the first 11 of them.
     */
    private const val NUM_HASHED_BYTES = 9
    private const val NUM_BASE64_CHAR = 11

    /**
     * Get app signatures (hashes) that can be used with SMS Retriever API
     * These hashes should be sent to your backend and used in SMS formatting
     * 
     * @param context Application context
     * @return List of app signature hashes
     */
    fun getAppSignatures(context: Context): List<String> {
        val appSignatures = mutableListOf<String>()
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            
            // From API 28 (P), signing info comes from GET_SIGNING_CERTIFICATES. Older devices
            // only offer the deprecated GET_SIGNATURES.
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                
                val signingInfo = packageInfo.signingInfo
                if (signingInfo == null) {
                    Log.e(TAG, "SigningInfo is null")
                    return emptyList()
                }
                
                // With several signers, every current APK signer is hashed. With a single signer,
                // the whole rotation history is hashed, so an app with a rotated key gets one hash
                // for each certificate it has used.
                if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            } else {
                @Suppress("DEPRECATION")
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
                packageInfo.signatures
            }

            // The pre-P path can return null signatures, so this check guards the loop below.
            if (signatures == null) {
                Log.e(TAG, "APK signatures are null")
                return emptyList()
            }

            // Each signature gives at most one hash. A signature whose hash fails is skipped, so
            // the list can be shorter than the number of signatures.
            for (signature in signatures) {
                val hash = generateHash(packageName, signature.toCharsString())
                if (hash != null) {
                    appSignatures.add(hash)
                    Log.d(TAG, "Generated hash: $hash")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error generating app signatures", e)
        }

        return appSignatures
    }

    /**
     * Generate hash for app signature
     * Algorithm: SHA-256(packageName + " " + signatureString)
     * Then Base64 encode the first 9 bytes and take first 11 characters
     */
    private fun generateHash(packageName: String, signatureString: String): String? {
        return try {
            // The single space between the package name and the signature is part of the hashed
            // input. Changing the separator or the charset gives a different hash.
            val appInfo = "$packageName $signatureString"
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            messageDigest.update(appInfo.toByteArray(Charsets.UTF_8))
            val hashSignature = messageDigest.digest()

            // Take first 9 bytes, encode to Base64, and take first 11 characters
            var hash = Base64.encodeToString(
                hashSignature.copyOfRange(0, NUM_HASHED_BYTES),
                Base64.NO_PADDING or Base64.NO_WRAP
            )
            
            // Ensure we have exactly 11 characters
            hash = hash.substring(0, NUM_BASE64_CHAR)
            
            hash
        } catch (e: Exception) {
            Log.e(TAG, "Error generating hash", e)
            null
        }
    }

    /**
     * Log app signatures for development/debugging
     * Use this to get the hash to send to backend
     */
    fun logAppSignatures(context: Context) {
        val signatures = getAppSignatures(context)
        if (signatures.isNotEmpty()) {
            Log.i(TAG, "=".repeat(50))
            Log.i(TAG, "SMS RETRIEVER APP HASH (send to backend):")
            signatures.forEach { hash ->
                Log.i(TAG, hash)
            }
            Log.i(TAG, "=".repeat(50))
            
            // Show example SMS format
            Log.i(TAG, "Example SMS format:")
            Log.i(TAG, "<#> Your verification code is 1234")
            // Only the first hash is shown in the example, even when several were generated.
            Log.i(TAG, signatures[0])
            Log.i(TAG, "=".repeat(50))
        } else {
            Log.e(TAG, "Failed to generate app signatures")
        }
    }
}
