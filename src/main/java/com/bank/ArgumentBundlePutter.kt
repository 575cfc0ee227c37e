package com.bank

import android.os.Bundle

// Puts the value into the arguments bundle under the key selected by kind.
class ArgumentBundlePutter(
    private val value: String,
    private val kind: Int
) : (Bundle) -> Unit {

    /**
     * Any kind other than 0 or 1, negatives included, falls back to the message id key.
     */
    override fun invoke(bundle: Bundle) {
        when (kind) {
            0 -> bundle.putString("otp", value)
            1 -> bundle.putString("EXTRA_ESUPPORT_KEY", value)
            else -> bundle.putString("EXTRA_MESSAGE_ID", value)
        }
    }
}
