package com.bank

import android.os.Bundle

/**
 * Puts two string values into a fragment's arguments; [kind] picks the keys. Kind 1 (AuthFragment.create)
 * writes the two string arguments AuthFragment starts from, as AuthActivity hands them over: the Diia
 * callback link ("deep_link") and the code the app was opened with ("otp"). A null value leaves its key
 * absent.
 */
class TwoValueArgs(
    private val kind: Int,
    private val firstValue: String?,
    private val secondValue: String?
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        when (kind) {
            1 -> {
                firstValue?.let { bundle.putString("deep_link", it) }
                secondValue?.let { bundle.putString("otp", it) }
            }
        }
    }
}
