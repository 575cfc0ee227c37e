/*
 * Writes promo screen arguments into a Bundle when invoked as a function. isBki is always stored;
 * every other value is stored under its key only when non-null, so a missing key means that value
 * was null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

class PromoDesignArguments(
    private val designInfo: DesignInfo?,
    private val isBki: Boolean,
    private val step: String?,
    private val title: String?,
    private val description: String?,
    private val image: String?,
    private val showCloseButton: Boolean?
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {

        designInfo?.let {
            bundle.putParcelable("EXTRA_DESIGN_INFO", it)
        }
        bundle.putBoolean("EXTRA_IS_BKI", isBki)
        step?.let {
            bundle.putString("EXTRA_STEP", it)
        }
        title?.let {
            bundle.putString("EXTRA_TITLE", it)
        }
        description?.let {
            bundle.putString("EXTRA_DESCRIPTION", it)
        }
        image?.let {
            bundle.putString("EXTRA_IMAGE", it)
        }
        // An explicit false is still stored; only null leaves the key out.
        showCloseButton?.let {
            bundle.putBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", it)
        }
    }
}
