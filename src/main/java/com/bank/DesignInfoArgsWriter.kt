/*
 * Bundle-writing function that stores designInfo under EXTRA_DESIGN_INFO when invoked.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

class DesignInfoArgsWriter(
    private val designInfo: DesignInfo?,
    private val kind: Int
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        when (kind) {
            // Kind 0 skips the put when designInfo is null, while any other kind stores it even
            // when null.
            0 -> designInfo?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", it) }

            else -> bundle.putParcelable("EXTRA_DESIGN_INFO", designInfo)
        }
    }
}
