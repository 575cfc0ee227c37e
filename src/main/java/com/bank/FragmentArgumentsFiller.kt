/*
 * Fills a fragment argument Bundle with two fixed entry flags, plus the branches flag and screen
 * design given at construction; as a Function1 it fits wherever a Bundle initializer lambda is
 * expected.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class FragmentArgumentsFiller(
    private val needShowBranches: Boolean,
    private val design: Design,
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        // come_from_to_pup_by_cash_screen is always written as false and
        // come_from_card_settings_screen always as true.
        val COME_FROM_TO_PUP_BY_CASH_SCREEN = false
        bundle.putBoolean("come_from_to_pup_by_cash_screen", COME_FROM_TO_PUP_BY_CASH_SCREEN)
        bundle.putBoolean("come_from_card_settings_screen", true)
        bundle.putBoolean("IS_NEED_SHOW_BRANCHES", needShowBranches)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
        return Unit
    }
}
