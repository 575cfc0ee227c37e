/*
 * When invoked with a Bundle, sets the tab as the fragment's close listener and stores the design
 * in that bundle under the key EXTRA_SCREEN_DESIGN; the listener itself never goes into the
 * bundle.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class DesignArgsInitializer(
    val fragment: OrderCardInfoFragment,
    val tab: OrderCardInfoFragment.OnCardInfoCloseListener,
    val design: Design,
) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        with(args) {
            fragment.closeListener = tab
            putParcelable("EXTRA_SCREEN_DESIGN", design)
        }
    }
}
