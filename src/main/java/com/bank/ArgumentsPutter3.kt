/*
 * Fills a Bundle with screen arguments when invoked as a (Bundle) -> Unit; mode 0 uses plain title
 * and description keys with a list payload, and any other mode uses EXTRA_ keys with a string
 * payload.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

class ArgumentsPutter3(private val title: String?, private val description: String?, private val isBackStep: Boolean?, private val designInfo: DesignInfo?, private val payload: Any?, private val mode: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        when (mode) {
            0 -> {
                bundle.apply {
                    // Mode 0 writes title and description even when they are null, so both keys
                    // are always present.
                    putString("title", title)
                    putString("description", description)
                    isBackStep?.let { putBoolean("EXTRA_IS_BACK_STEP", it) }
                    designInfo?.let { putParcelable("EXTRA_DESIGN_INFO", it) }
                    @Suppress("UNCHECKED_CAST")
                    (payload as List<Parcelable>?)?.let {
                        putParcelableArrayList("EXTRA_NOTES", ArrayList(it))
                    }
                }
            }

            else -> {
                // Here null values are skipped, and a payload that is not a String or null makes
                // the cast throw.
                bundle.apply {
                    title?.let { putString("EXTRA_TITLE", it) }
                    description?.let { putString("EXTRA_DESCRIPTION", it) }
                    isBackStep?.let { putBoolean("EXTRA_IS_BACK_STEP", it) }
                    designInfo?.let { putParcelable("EXTRA_DESIGN_INFO", it) }
                    (payload as String?)?.let {
                        putString("EXTRA_IMAGE", it)
                    }
                }
            }
        }
    }
}
