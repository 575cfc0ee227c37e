/*
 * Copies each non-null constructor value into a Bundle under a fixed EXTRA_ key, and skips nulls
 * so any existing entry for that key stays in place.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

class ArgumentsBundleWriter2(
    private val designInfo: DesignInfo?,
    private val isBackStep: Boolean?,
    private val title: String?,
    private val description: String?,
    private val image: String?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        title?.let { bundle.putString("EXTRA_TITLE", it) }
        description?.let { bundle.putString("EXTRA_DESCRIPTION", it) }
        isBackStep?.let { bundle.putBoolean("EXTRA_IS_BACK_STEP", it) }
        image?.let { bundle.putString("EXTRA_IMAGE", it) }
        // DesignInfo is stored with putParcelable, so it has to be Parcelable.
        designInfo?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", it) }
    }
}
