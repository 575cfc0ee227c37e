/*
 * Writes screen arguments into a Bundle. deeplink and BACK_STEP are always written, and the other
 * keys only when their values are non-null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

class ScreenArgsBundler(
    val deeplink: String?,
    val title: String?,
    val description: String?,
    val backStep: Boolean?,
    val designInfo: DesignInfo?,
    val image: String?,
    val step: String?
) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A null deeplink is still stored, so the key is present with a null value.
        bundle.putString("deeplink", deeplink)
        // A null backStep is stored as false.
        bundle.putBoolean("BACK_STEP", backStep == true)
        designInfo?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", it) }
        title?.let {
            bundle.putString("EXTRA_TITLE", title)
        }
        description?.let {
            bundle.putString("EXTRA_DESCRIPTION", description)
        }
        image?.let {
            bundle.putString("EXTRA_IMAGE", image)
        }
        step?.let {
            bundle.putString("EXTRA_STEP", step)
        }
    }
}
