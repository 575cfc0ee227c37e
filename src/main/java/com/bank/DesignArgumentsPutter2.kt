/*
 * Stores design in a Bundle under EXTRA_SCREEN_DESIGN. Both kind branches put the same value under
 * the same key.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class DesignArgumentsPutter2(val kind: Int, val design: Design) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        when (kind) {
            0 -> bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
            else -> bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
        }
    }
}
