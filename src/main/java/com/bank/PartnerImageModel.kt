/*
 * Holds an image value and a key holder for Compose, and compares the values through a pluggable
 * equality policy.
 */
package com.bank

import androidx.compose.runtime.Stable

@Stable
class PartnerImageModel(
    val value: Any?,
    val equalizer: ValueEqualityPolicy,
    val keyHolder: ImageLoader2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PartnerImageModel) {
            return (equalizer.equals(value, other.value)) &&
                    (keyHolder == other.keyHolder)
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the policy's hash, so models that the policy finds equal also hash alike.
        return (equalizer.hashCode(value) * 31) + keyHolder.hashCode()
    }

}
