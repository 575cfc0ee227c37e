package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.domain.model.design.Design

/**
 * Observer of DesignViewModel.design for the "get more" products screen (built with kind 8, the only
 * kind used): keeps the loaded design on the screen, which passes it on to the screens it opens
 * (CallbackDispatcher14 hands fragment.design to CreditsLimitSettingsActivity).
 */
class DesignHandler(val fragment: MoreProductsFragment, val kind: Int) : (Design) -> Unit {
    override fun invoke(design: Design) {
        fragment.design = design
    }
}
